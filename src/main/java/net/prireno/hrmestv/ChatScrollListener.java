/*
 * Asks the chat adapter for older messages each time scrolling comes to rest with the first row,
 * the load-more cell while more history exists, in view. onScroll does nothing; the adapter's own
 * hasMore check stops requests once the history is exhausted.
 */
package net.prireno.hrmestv;

import android.widget.AbsListView;

class ChatScrollListener implements AbsListView.OnScrollListener {

    final PmChatActivity activity;

    ChatScrollListener(PmChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getFirstVisiblePosition() == 0) {
            activity.chatAdapter.loadMore();
        }
    }

}
