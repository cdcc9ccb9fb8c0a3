/*
 * Handles the result of a signup request for SignupActivity. Success returns RESULT_OK and closes
 * the screen. Field validation errors become hints on the matching input, and any other error is
 * shown as a long toast. When the request ends, the activity's signupRequest is cleared.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.CancelableToastRequest;

class SignupCallback extends CancelableToastRequest<Void> {
    final SignupActivity activity;

    SignupCallback(SignupActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void result) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(ApiError error) {
        // The empty and invalid variants of each field map to the same input; for example,
        // hint_username_invalid resets the hint on nameInput with that message.
        switch (error.getMessageResId()) {
            case R.string.hint_phone_number_empty:
            case R.string.hint_phone_number_invalid:
                activity.resetHint(activity.phoneInput, error.getMessageResId());
                break;
            case R.string.hint_identifying_code_empty:
            case R.string.hint_identifying_code_invalid:
                activity.resetHint(activity.codeInput, error.getMessageResId());
                break;
            case R.string.hint_username_empty:
            case R.string.hint_username_invalid:
                activity.resetHint(activity.nameInput, error.getMessageResId());
                break;
            default:
                Toast.makeText(activity, activity.getString(error.getMessageResId()), Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onFinish() {
        // Clearing the activity's pending request reference marks that no signup is in flight.
        activity.signupRequest = null;
    }

    @Override
    public boolean isCanceled() {
        // Always opens the login dialog with arguments 0 and true, then returns true.
        AccountManager.showLoginDialog(activity, 0, true);
        return true;
    }
}
