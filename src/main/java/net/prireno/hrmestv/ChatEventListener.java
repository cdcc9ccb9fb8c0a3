/*
 * Listens for chat-service events and refreshes the chat list when a new or offline message
 * arrives from the current target user and is not already shown. Events that arrive before the
 * activity has a chatAdapter are ignored.
 */
package net.prireno.hrmestv;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMMessage;

import java.util.List;

class ChatEventListener implements EMEventListener {

    final PmChatActivity activity;

    ChatEventListener(PmChatActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        // Events can arrive before the adapter exists, and the refresh calls below would fail on a
        // null adapter.
        if (activity.chatAdapter == null) {
            return;
        }

        if (event.getEvent() == EMNotifierEvent.Event.EventNewMessage) {
            // 获取到message
            EMMessage message = (EMMessage) event.getData();
            if (activity.targetUsername.equals(message.getFrom()) && !activity.hasMessage(message)) {
                activity.chatAdapter.refresh();
            }

        } else if (event.getEvent() == EMNotifierEvent.Event.EventOfflineMessage) {
            // a list of offline messages
            List<EMMessage> offlineMessages = (List<EMMessage>) event.getData();
            // The refresh runs once per matching message, so a batch of three new messages from
            // the target refreshes the adapter three times.
            for (EMMessage message : offlineMessages) {
                if (activity.targetUsername.equals(message.getFrom()) && !activity.hasMessage(message)) {
                    activity.chatAdapter.refresh();
                }
            }

        }

    }

}
