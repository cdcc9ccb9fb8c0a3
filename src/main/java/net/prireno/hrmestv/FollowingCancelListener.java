/*
 * Dialog button handler for FollowingActivity with an empty onClick, so choosing it triggers no
 * further action.
 */
package net.prireno.hrmestv;

import android.content.DialogInterface;

class FollowingCancelListener implements DialogInterface.OnClickListener {
    final FollowingActivity activity;

    FollowingCancelListener(FollowingActivity act) {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
