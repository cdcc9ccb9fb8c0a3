/*
 * Dialog button handler tied to the detail web screen whose click callback takes no action of its
 * own.
 */
package net.prireno.hrmestv;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final UgcDetailWebActivity activity;

    CancelDialogListener(UgcDetailWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
