/*
 * Handles a successful password step from SetPasswordActivity by either continuing to first-login
 * setup or closing with RESULT_OK. Errors show the API message as a long toast. onFinish clears
 * the activity's passwordRequest, and isCanceled returns true unconditionally.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.CancelableToastRequest;

class SetPasswordNextCallback extends CancelableToastRequest<Void> {
    final SetPasswordActivity activity;

    SetPasswordNextCallback(SetPasswordActivity activity, Context applicationContext) {
        super(applicationContext);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void aVoid) {
        // First-time users go to FirstLoginActivity for a result with request code 1 and the extra
        // fromFirstOrSetting set to 0, and this activity stays open. Everyone else gets RESULT_OK
        // and this activity finishes here.
        if (activity.accountManager.getUserSession()
                .isFirstLogin()) {
            Intent intent = new Intent(
                    activity,
                    FirstLoginActivity.class);
            intent.putExtra("fromFirstOrSetting", 0);
            activity.startActivityForResult(intent, 1);
        } else {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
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
