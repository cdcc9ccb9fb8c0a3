/*
 * Receives the result of a password-reset request. On success it marks the session settings as
 * reset, returns RESULT_OK to the caller and closes the activity. On error it shows the error's
 * message as a long toast.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.CancelableToastRequest;

class ResetPasswordCallback extends CancelableToastRequest<Void>
{
    final ResetPasswordActivity activity;

    ResetPasswordCallback(ResetPasswordActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void result)
    {
        activity.userSession.getSettings().setPasswordReset(true);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(ApiError error)
    {
        Toast.makeText(activity, activity.getString(error.getMessageResId()), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinish()
    {
        // Releasing the handle lets a new reset request be sent.
        activity.resetRequest = null;
    }

    @Override
    public boolean isCanceled()
    {
        return true;
    }
}
