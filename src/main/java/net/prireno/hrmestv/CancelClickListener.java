/*
 * Dialog click listener whose onClick returns at once, ignoring the dialog, the pressed index and
 * the stored profile activity.
 */
package net.prireno.hrmestv;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final UserProfileActivity activity;

    CancelClickListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
