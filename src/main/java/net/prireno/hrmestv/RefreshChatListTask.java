/*
 * Rebuilds the chat list of the listener's fragment: creates the adapter if absent, reloads it,
 * and shows the empty view when no conversation remains.
 */
package net.prireno.hrmestv;

import android.view.View;

class RefreshChatListTask implements Runnable {
    
    final ChatListEventListener listener;
    
    RefreshChatListTask(ChatListEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.fragment.adapter == null) {
            listener.fragment.initAdapter();
        }
        listener.fragment.adapter.reload();
        listener.fragment.emptyView.setVisibility(
                listener.fragment.adapter.getCount() == 0 ? View.VISIBLE : View.INVISIBLE);
    }
    
}
