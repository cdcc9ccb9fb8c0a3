/*
 * Posted by ChatClearCallback on success; clears the chat conversation stored for that callback's
 * username.
 */
package net.prireno.hrmestv;

import com.easemob.chat.EMChatManager;

class ClearConversationRunnable implements Runnable {
    final ChatClearCallback callback;

    ClearConversationRunnable(ChatClearCallback c) {
        callback = c;
    }

    @Override
    public void run() {
        EMChatManager.getInstance().clearConversation(callback.username);
    }
}
