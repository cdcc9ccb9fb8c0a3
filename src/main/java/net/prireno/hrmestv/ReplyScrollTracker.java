/*
 * Drives paging for a FeedFragment list. Each scroll stores the page index from
 * AppUtils.handleListScroll and, while isLoading is set, records the first visible position.
 * Scroll-state changes set isLoading from AppUtils.isAtScrollEdge.
 */
package net.prireno.hrmestv;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class ReplyScrollTracker implements OnScrollListener {
    final FeedFragment owner;

    ReplyScrollTracker(FeedFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.owner.pageIndex = AppUtils.handleListScroll(this.owner.listView, firstVisibleItem, this.owner.isLoading, this.owner.position, this.owner.pageIndex, FeedFragment.pageType);
        if (this.owner.isLoading) {
            this.owner.position = firstVisibleItem;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.owner.isLoading = AppUtils.isAtScrollEdge(scrollState, this.owner.listView);
    }
}
