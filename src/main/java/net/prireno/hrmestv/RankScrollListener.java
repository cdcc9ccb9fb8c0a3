/*
 * Shows the fragment's back-to-top view once the ranking list has scrolled past about the header's
 * height, and hides it otherwise.
 */
package net.prireno.hrmestv;

import android.view.View;
import android.widget.AbsListView;

class RankScrollListener implements AbsListView.OnScrollListener {
    final RankFragment fragment;

    RankScrollListener(RankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (visibleItemCount <= 0)
            return;
        if (fragment.getActivity() == null)
            return;

        // Scroll distance is estimated as the hidden part of the first child plus firstVisibleItem
        // rows of that child's height. Example: top -10, height 80 and firstVisibleItem 2 give 10
        // + 160 = 170, which is at or above a 120 px header, so the view shows.
        int scrollY = -view.getChildAt(0).getTop();

        if (firstVisibleItem > 0) {
            scrollY += view.getChildAt(0).getHeight() * firstVisibleItem;
        }

        if (scrollY >= fragment.header.getHeight())
            fragment.backToTopView.setVisibility(View.VISIBLE);
        else
            fragment.backToTopView.setVisibility(View.GONE);
    }
}
