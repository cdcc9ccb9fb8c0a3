package net.prireno.hrmestv;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final boolean deleteFlag;
    final UgcDetailWebActivity activity;

    ConfirmDialogListener(UgcDetailWebActivity activity, boolean deleteFlag) {
        this.activity = activity;
        this.deleteFlag = deleteFlag;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A true deleteFlag sends the delete call (requestStatus), a false one the report call
        // (requestDetail). Nothing else happens on confirm.
        if (this.deleteFlag)
            this.activity.requestStatus();
        else
            this.activity.requestDetail();
    }
}
