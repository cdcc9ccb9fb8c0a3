/*
 * Plays the rotate-down animation on the activity's arrow icon when the sort popup closes, undoing
 * showSortMenu's rotate-up.
 */
package net.prireno.hrmestv;

import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final BaseReplyActivity activity;

    PopupDismissListener(BaseReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        this.activity.arrowIcon.startAnimation(AnimationUtils.loadAnimation(
                this.activity, R.anim.rotate_down));
    }
}
