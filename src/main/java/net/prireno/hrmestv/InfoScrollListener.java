/*
 * Turns scrolling of the user info list into an approximate pixel offset and passes it to the
 * profile activity's setHeaderOffset on every scroll event that has visible rows.
 */
package net.prireno.hrmestv;

import android.widget.AbsListView;

class InfoScrollListener implements AbsListView.OnScrollListener {
    final UserInfoFragment fragment;
    final int headerHeight;

    InfoScrollListener(UserInfoFragment fragment, int height) {
        this.fragment = fragment;
        this.headerHeight = height;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (visibleItemCount > 0 && fragment.getActivity() != null) {
            // Estimated scroll distance: header space plus the rows above the first visible one.
            int scrollY = -view.getChildAt(0).getTop();
            if (firstVisibleItem > 0) {
                // Each skipped row is given the first visible child's height; e.g. header 200,
                // first visible 3, row height 100 and child top -30 give 30 + 200 + 2 * 100 = 430.
                scrollY += headerHeight + (firstVisibleItem - 1) * view.getChildAt(0).getHeight();
            }

            ((UserProfileActivity) fragment.getActivity()).setHeaderOffset(scrollY);
        }
    }
}
