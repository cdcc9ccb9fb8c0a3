/*
 * Handles the reply to a set-password request from SetPasswordActivity. On success it shows a
 * toast, marks the session as having a password, returns RESULT_OK and finishes the activity.
 * Errors show the API error's message as a long toast. onFinish clears passwordRequest, and
 * isCanceled always returns true.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.CancelableToastRequest;

class SetPasswordCallback extends CancelableToastRequest<Void> {
    final SetPasswordActivity activity;

    SetPasswordCallback(SetPasswordActivity activity, Context applicationContext) {
        super(applicationContext);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void ugcsResponse) {
        Toast.makeText(activity,
                activity.getString(R.string.set_password_success),
                Toast.LENGTH_SHORT).show();
        // The flag is set before finish, so any screen that reads the session after this one
        // returns sees the new password state.
        activity.accountManager.getUserSession().setHasPwd(true);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(ApiError error) {
        Toast.makeText(activity,
                activity.getString(error.getMessageResId()),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinish() {
        activity.passwordRequest = null;
    }

    @Override
    public boolean isCanceled() {
        return true;
    }
}
