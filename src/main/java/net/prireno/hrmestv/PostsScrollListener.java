/*
 * Turns scrolling of the user posts list into an approximate pixel offset and reports it to the
 * profile activity's setHeaderOffset.
 */
package net.prireno.hrmestv;

import android.widget.AbsListView;

class PostsScrollListener implements AbsListView.OnScrollListener {
    final UserPostsFragment fragment;
    final int headerHeight;

    PostsScrollListener(UserPostsFragment fragment, int height) {
        this.fragment = fragment;
        this.headerHeight = height;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // An empty list would make getChildAt(0) null, and a fragment with no activity has nothing
        // to cast, so both cases are skipped.
        if (visibleItemCount > 0 && fragment.getActivity() != null) {
            // Estimated scroll distance: header space plus the rows above the first visible one.
            int scrollY = -view.getChildAt(0).getTop();
            if (firstVisibleItem > 0) {
                // Position 0 is the header spacer; e.g. header 150, first visible 1, child top -40
                // give 40 + 150 + 0 = 190.
                scrollY += headerHeight + (firstVisibleItem - 1) * view.getChildAt(0).getHeight();
            }

            ((UserProfileActivity) fragment.getActivity()).setHeaderOffset(scrollY);
        }
    }
}
