package net.prireno.hrmestv;

import android.widget.AbsListView;

/**
 * Keeps the fragment's scrollOffset through AppUtils.handleListScroll. The first visible position
 * is recorded as the anchor only while scrolling is true.
 */
class ListScrollListener2 implements AbsListView.OnScrollListener {
    final UgcListFragment2 owner;

    ListScrollListener2(UgcListFragment2 ugcListFragment2) {
        this.owner = ugcListFragment2;
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
        this.owner.scrollOffset = AppUtils.handleListScroll(this.owner.listView, i, ((UgcListFragment2) this.owner).scrolling, ((UgcListFragment2) this.owner).scrollAnchor, this.owner.scrollOffset, UgcListFragment2.imageCache);
        if (((UgcListFragment2) this.owner).scrolling) {
            ((UgcListFragment2) this.owner).scrollAnchor = i;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        ((UgcListFragment2) this.owner).scrolling = AppUtils.isAtScrollEdge(i, this.owner.listView);
    }
}
