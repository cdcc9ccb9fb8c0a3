/*
 * Dialog click listener that keeps a reference to its AddFollowingActivity and ignores every
 * click, whichever item is chosen.
 */
package net.prireno.hrmestv;

import android.content.DialogInterface;

class AddFollowingDialogListener implements DialogInterface.OnClickListener {
    final AddFollowingActivity activity;

    AddFollowingDialogListener(AddFollowingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
