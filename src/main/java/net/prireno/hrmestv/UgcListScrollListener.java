/*
 * Passes list scrolling to AppUtils helpers and keeps the fragment's scroll state. Each scroll
 * event recomputes scrollOffset, and while scrolling is true the first visible position becomes
 * the new scrollAnchor; a scroll-state change sets scrolling from AppUtils.isAtScrollEdge.
 */
package net.prireno.hrmestv;

import android.widget.AbsListView;

class UgcListScrollListener implements AbsListView.OnScrollListener {
    final BaseUgcListFragment owner;

    UgcListScrollListener(BaseUgcListFragment ugcListFragment2) {
        this.owner = ugcListFragment2;
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
        this.owner.scrollOffset = AppUtils.handleListScroll(this.owner.listView, i, this.owner.scrolling, this.owner.scrollAnchor, this.owner.scrollOffset, BaseUgcListFragment.imageCache);
        if (this.owner.scrolling) {
            this.owner.scrollAnchor = i;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        this.owner.scrolling = AppUtils.isAtScrollEdge(i, this.owner.listView);
    }
}
