/*
 * Dialog button handler on the edit detail screen whose only action is to dismiss the dialog it
 * belongs to.
 */
package net.prireno.hrmestv;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final UgcEditDetailActivity activity;

    DismissDialogListener(UgcEditDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
