/*
 * Dialog button handler for FollowedActivity with an empty onClick, so choosing it triggers no
 * further action.
 */
package net.prireno.hrmestv;

import android.content.DialogInterface;

class FollowedCancelListener implements DialogInterface.OnClickListener {
    final FollowedActivity activity;

    FollowedCancelListener(FollowedActivity act) {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
