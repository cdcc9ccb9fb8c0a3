/*
 * Dialog click listener that calls the profile activity's unfollow for any press, without checking
 * which button index arrived.
 */
package net.prireno.hrmestv;

import android.content.DialogInterface;

/**
 * Confirm unfollows the user.
 */
class ConfirmClickListener implements DialogInterface.OnClickListener {
    final UserProfileActivity activity;

    ConfirmClickListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.unfollow();
    }
}
