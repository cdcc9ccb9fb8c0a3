/*
 * Scroll listener that InfoListFragment installs on the info list. Both callbacks are empty, so
 * scrolling does no work here.
 */
package net.prireno.hrmestv;

import android.widget.AbsListView;

class InfoListScrollListener implements AbsListView.OnScrollListener{
    /**
     * Stored, but neither callback reads it.
     */
    final InfoListFragment fragment;

    InfoListScrollListener(InfoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(final AbsListView view,
                                     final int scrollState) {
    }

    @Override
    public void onScroll(final AbsListView view,
                         final int firstVisibleItem, final int visibleItemCount,
                         final int totalItemCount) {
    }
}
