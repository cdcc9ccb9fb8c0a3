/*
 * Hides the keyboard and drops input focus once the list starts moving while the input box is
 * focused. Installed by hideKeyboardOnScroll.
 */
package net.prireno.hrmestv;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class ListScrollListener implements OnScrollListener {
    final BaseReplyActivity activity;

    ListScrollListener(BaseReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        if (this.activity.inputBox.hasFocus() && state != OnScrollListener.SCROLL_STATE_IDLE) {
            AppUtils.hideKeyboard(this.activity, view);
            this.activity.inputBox.clearFocus();
        }

    }
}
