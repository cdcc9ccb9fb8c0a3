/*
 * Runs ChatAdapter's list work as queued Handler messages: what 0 rebuilds the list from the
 * conversation, and what 1 restores a scroll offset given in arg1 and arg2. The adapter is reached
 * through a WeakReference and each step checks it, so a message queued after the adapter is
 * collected does nothing.
 */
package net.prireno.hrmestv;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

import java.lang.ref.WeakReference;

class ChatHandler extends Handler {

    WeakReference<ChatAdapter> adapterRef;

    public ChatHandler(WeakReference<ChatAdapter> adapterRef) {
        this.adapterRef = adapterRef;
    }

    /**
     * Marks everything read, then walks the loaded messages oldest first and adds a Long marker
     * before any message more than five minutes (300000 ms) after the previous one. For example,
     * messages at 10:00, 10:03 and 10:09 get markers before the first and the third. Any message
     * still in CREATE status is sent here, with a SendCallback to report the result.
     */
    private void reloadMessages() {
        if (adapterRef.get() != null) {
            adapterRef.get().messages.clear();
            adapterRef.get().conversation.resetUnreadMsgCount();
            Object[] array = adapterRef.get().conversation.getAllMessages().toArray();
            adapterRef.get().messageCount = array.length;
            // More history exists while the in-memory page is smaller than the stored total.
            adapterRef.get().hasMore = array.length < adapterRef.get().conversation.getAllMsgCount();
            long timestamp = 0;
            for (Object object : array) {
                EMMessage message = (EMMessage) object;
                message.setUnread(false);
                long time = message.getMsgTime();
                if (time - timestamp > 5 * 60 * 1000) {
                    adapterRef.get().messages.add(time);
                }
                timestamp = time;
                adapterRef.get().messages.add(message);

                if (message.status == EMMessage.Status.CREATE) {
                    EMChatManager.getInstance().sendMessage(message, new SendCallback(this, message));
                }
            }
            adapterRef.get().notifyDataSetChanged();
        }
    }

    private void scrollToPosition(int index, int top) {
        if (adapterRef.get() != null) {
            ListView listView = adapterRef.get().listView;
            // index counts rows from the bottom, so count - index points at the same row after
            // older rows are prepended, and top keeps its pixel offset.
            listView.setSelectionFromTop(listView.getCount() - index, top);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                reloadMessages();
                break;
            case 1:
                scrollToPosition(msg.arg1, msg.arg2);
                break;
        }
    }

}
