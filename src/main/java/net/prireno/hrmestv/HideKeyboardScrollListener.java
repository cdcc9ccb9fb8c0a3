/*
 * Ties a list's scrolling to a SearchEditText. The per-frame onScroll callback is ignored, and the
 * work happens only on scroll-state changes, passing the activity and the scrolled list to
 * AppUtils.hideKeyboard.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.widget.AbsListView;

import net.prireno.hrmestv.view.SearchEditText;

class HideKeyboardScrollListener implements AbsListView.OnScrollListener {
    final Activity activity;
    final SearchEditText searchText;

    HideKeyboardScrollListener(Activity activity, SearchEditText searchText) {
        this.activity = activity;
        this.searchText = searchText;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Hides the keyboard when scrolling starts while the search box has focus.
        if (searchText.hasFocus() && scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // Any non-idle state counts, touch scroll or fling, so this can run more than once in
            // a single gesture.
            AppUtils.hideKeyboard(activity, view);
        }
    }
}
