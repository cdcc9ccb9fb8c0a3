/*
 * Handles both buttons of the login dialog built in AccountManager. The positive button opens
 * SelectLoginActivity for a result on the target. Any other button can send an Activity target to
 * the main screen.
 */
package net.prireno.hrmestv.account;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import net.prireno.hrmestv.AppUtils;
import net.prireno.hrmestv.SelectLoginActivity;

final class LoginDialogListener implements DialogInterface.OnClickListener {
    final Context context;
    /**
     * Either an Activity or a Fragment, and whichever it is starts the picker and receives its
     * result.
     */
    final Object target;
    final int requestCode;
    final boolean finishOnCancel;

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent signUp = new Intent(context, SelectLoginActivity.class);
            if (target instanceof Activity) {
                ((Activity) target).startActivityForResult(signUp, requestCode);
            } else {
                ((Fragment) target).startActivityForResult(signUp, requestCode);
            }
        } else if (finishOnCancel && target instanceof Activity) {
            // This only runs for an Activity target with finishOnCancel set, so a Fragment target
            // stays put. Dismissing the dialog without pressing a button never reaches onClick.
            AppUtils.startMainActivity((Activity) target);
        }
    }

    LoginDialogListener(Context context, Object target, int requestCode, boolean finishOnCancel) {
        this.context = context;
        this.target = target;
        this.requestCode = requestCode;
        this.finishOnCancel = finishOnCancel;
    }
}
