/*
 * Hides the keyboard once the friends list starts moving (any non-idle scroll state) while the
 * search box has focus. The box keeps its focus, and onScroll does nothing.
 */
package net.prireno.hrmestv;

import android.widget.AbsListView;

class FriendsScrollListener implements AbsListView.OnScrollListener {

    final PmFriendsActivity activity;

    FriendsScrollListener(PmFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (activity.searchEdit.hasFocus() && scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            AppUtils.hideKeyboard(activity, view);
        }
    }

}
