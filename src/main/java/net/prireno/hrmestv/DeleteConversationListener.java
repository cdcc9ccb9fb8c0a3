/*
 * Handles the OK button of the delete dialog: clears the conversation in the chat SDK by username,
 * removes the item from the adapter's list by identity, redraws the rows, then tells the listener
 * so it can update the unread broadcast and the empty view.
 */
package net.prireno.hrmestv;

import android.content.DialogInterface;

import com.easemob.chat.EMChatManager;

class DeleteConversationListener implements DialogInterface.OnClickListener {
    
    final ConversationAdapter adapter;
    final ConversationItem conversation;
    final ListUpdateListener listener;
    
    DeleteConversationListener(ConversationAdapter adapter, ConversationItem conversation,
            ListUpdateListener listener) {
        this.adapter = adapter;
        this.conversation = conversation;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        EMChatManager.getInstance().clearConversation(conversation.getUsername());
        adapter.items.remove(conversation);
        adapter.notifyDataSetChanged();
        listener.onConversationsChanged();
    }
}
