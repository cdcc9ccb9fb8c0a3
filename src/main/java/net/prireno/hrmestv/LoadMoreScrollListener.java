/*
 * Shows the fragment's scroll-to-top button once the list has scrolled at least the header's
 * height, and hides it otherwise. The offset is estimated from the first visible child, taking its
 * hidden part plus its height times the rows above it. E.g. a top of -30, a height of 100 and
 * firstVisibleItem 2 give 230.
 */
package net.prireno.hrmestv;

import android.view.View;
import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    
    final PointHistoryFragment fragment;
    
    LoadMoreScrollListener(PointHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        if (visibleItemCount > 0 && fragment.getActivity() != null) {
            int scrollY = -view.getChildAt(0).getTop();
            if (firstVisibleItem > 0) {
                scrollY += view.getChildAt(0).getHeight() * firstVisibleItem;
            }
            if (scrollY >= fragment.headerView.getHeight()) {
                fragment.scrollToTopButton.setVisibility(View.VISIBLE);
            } else {
                fragment.scrollToTopButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
    
}
