/*
 * Handles the server reply to saving a phone number. On success it sets the mobile on the user
 * session, saves the country code and phone field text in AccountPrefs, and returns RESULT_OK
 * before finishing. On error it toasts the error message. On finish it clears pendingRequest.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import net.prireno.hrmestv.cache.AccountPrefs;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ToastCallback;

class SaveMobileCallback extends ToastCallback<Void> {

    final String phone;
    final PhoneNumVerifyActivity activity;

    SaveMobileCallback(PhoneNumVerifyActivity activity, Context context, String phone) {
        super(context);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onSuccess(Void response) {
        activity.userManager.getUserSession().setMobile(phone);
        // The stored country code and number are read from the on-screen fields, not from the
        // phone value passed to the constructor.
        AccountPrefs.getInstance(activity).setCountryCode(activity.countryCodeView.getText().toString());
        AccountPrefs.getInstance(activity).setPhoneNumber(activity.phoneEdit.getText().toString());
        // The result is set before finish so that the calling screen receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(ApiError error) {
        Toast.makeText(activity, activity.getString(error.getMessageResId()), 
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinish() {
        // Clearing pendingRequest lets the activity send another request.
        Log.d("PRIRENO_DEBUG", "bindMobile cleanup ");
        activity.pendingRequest = null;
    }
}
