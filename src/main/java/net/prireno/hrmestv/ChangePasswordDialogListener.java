/*
 * Listens on the button of the password-change success dialog; any click finishes the owning
 * ChangePasswordActivity.
 */
package net.prireno.hrmestv;

import android.content.DialogInterface;

class ChangePasswordDialogListener implements DialogInterface.OnClickListener {
    final ChangePasswordCallback parent;

    ChangePasswordDialogListener(ChangePasswordCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.parent.activity.finish();
    }

}
