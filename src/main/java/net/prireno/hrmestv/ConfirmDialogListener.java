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
        // A true deleteFlag calls requestDetail and a false one calls requestStatus. Nothing else
        // happens on confirm.
        if (this.deleteFlag)
            this.activity.requestDetail();
        else
            this.activity.requestStatus();
    }
}
