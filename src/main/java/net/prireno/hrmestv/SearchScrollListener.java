/*
 * Hides the soft keyboard when the user starts scrolling the list while the search field has
 * focus.
 */
package net.prireno.hrmestv;

import android.widget.AbsListView;

import net.prireno.hrmestv.view.SearchEditText;

class SearchScrollListener implements AbsListView.OnScrollListener {
    final FollowingActivity activity;
    final SearchEditText searchText;

    SearchScrollListener(FollowingActivity act, SearchEditText text) {
        activity = act;
        searchText = text;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // Do nothing.
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any state other than idle, whether touch scrolling or a fling, triggers hiding, so the
        // keyboard goes away as soon as scrolling begins.
        if (searchText.hasFocus() && scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            AppUtils.hideKeyboard(activity, view);
        }
    }
}
