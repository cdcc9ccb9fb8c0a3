/*
 * Finishes a login by phone code for SelectLoginActivity. On success it saves the entered country
 * code and phone number, then either starts first-login setup or closes with an OK result. On
 * error it shows a long toast, and in every case it clears the activity's pendingRequest when the
 * request ends.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import net.prireno.hrmestv.cache.AccountPrefs;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ToastCallback;

class MobileCodeLoginCallback extends ToastCallback<Void> {

	final SelectLoginActivity activity;

	MobileCodeLoginCallback(SelectLoginActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Void v) {
		AccountPrefs.getInstance(activity)
				.setCountryCode(activity.countryCodeView.getText().toString());
		AccountPrefs.getInstance(activity)
				.setPhoneNumber(activity.phoneEditView.getText().toString());
		// A first login opens FirstLoginActivity with request code 3 and fromFirstOrSetting set to
		// 1, leaving SelectLoginActivity open for that result. Otherwise the result is -1, which
		// is Activity.RESULT_OK.
		if (activity.sessionManager.getUserSession().isFirstLogin()) {
			Intent firstLoginIntent = new Intent(activity,
					FirstLoginActivity.class);
			firstLoginIntent.putExtra("fromFirstOrSetting", 1);
			activity.startActivityForResult(firstLoginIntent, 3);
		} else {
			activity.setResult(-1);
			activity.finish();
		}
	}

	@Override
	public void onError(ApiError errorPrompt) {
		// The server code is logged only when the error is not the same instance that
		// ApiError.fromServerCode(null) returns.
		if (errorPrompt != null
				&& errorPrompt != ApiError.fromServerCode(null)) {
			Log.d("PRIRENO_DEBUG",
					"errorPrompt code: " + errorPrompt.getServerCode());
		}

		Toast.makeText(activity, activity
				.getString(errorPrompt.getMessageResId()), Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public void onFinish() {
		activity.pendingRequest = null;
	}
}
