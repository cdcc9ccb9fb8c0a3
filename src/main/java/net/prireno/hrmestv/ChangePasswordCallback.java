/*
 * Handles the server's answer to a password change for ChangePasswordActivity. Success shows a
 * dialog whose confirm button closes the activity. A wrong old password is reported inside the
 * old-password field, and any other error appears as a long toast. Finishing clears the activity's
 * progressRequest.
 */
package net.prireno.hrmestv;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.CancelableToastRequest;

class ChangePasswordCallback extends CancelableToastRequest<Void> {
    final ChangePasswordActivity activity;

    ChangePasswordCallback(ChangePasswordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void result) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setTitle(activity.getString(R.string.change_password_title));
        dialog.setMessage(activity.getString(R.string.change_password_success));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                activity.getString(R.string.confirm),
                new ChangePasswordDialogListener(this));
        dialog.show();
    }

    @Override
    public void onError(ApiError error) {
        switch (error.getMessageResId()) {
            case R.string.password_error:
                // Clears the field so that the hint becomes visible; the hint is set to the error
                // text in the warning color.
                activity.oldPassword.setText("");
                activity.oldPassword.setHint(activity.getString(error.getMessageResId()));
                activity.oldPassword.setHintTextColor(activity.getResources().getColor(R.color.warning_text));
                return;
            default:
                Toast.makeText(activity, activity.getString(error.getMessageResId()), Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public void onFinish() {
        // Releases the activity's handle on this request once the request ends.
        activity.progressRequest = null;
    }

    @Override
    public boolean isCanceled() {
        // Shows the login dialog every time it is asked, then always reports canceled.
        AccountManager.showLoginDialog(activity, 0, true);
        return true;
    }

}
