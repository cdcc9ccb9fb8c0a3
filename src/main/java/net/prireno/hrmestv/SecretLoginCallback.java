/*
 * Handles the login response. On success it stores the entered country code and phone number in
 * the account preferences, returns RESULT_OK and closes the activity. On error it shows the
 * error's message as a long toast.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import net.prireno.hrmestv.cache.AccountPrefs;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ToastCallback;

class SecretLoginCallback extends ToastCallback<Void>
{
    final SecretLoginActivity activity;

    SecretLoginCallback(SecretLoginActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void result)
    {
        // Save country code and phone number
        AccountPrefs.getInstance(activity).setCountryCode(activity.countryCodeView.getText().toString());
        AccountPrefs.getInstance(activity).setPhoneNumber(activity.phoneNumberField.getText().toString());

        // The values are saved before finish(), while the activity's views are still readable.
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
        // Clearing the handle lets another login attempt be sent.
        activity.progressRequest = null;
    }
}
