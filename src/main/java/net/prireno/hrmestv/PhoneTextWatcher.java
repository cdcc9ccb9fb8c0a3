/*
 * Keeps the send-code and login buttons in step with the phone field, using sendCodeTimer to tell
 * whether a resend countdown is running.
 */
package net.prireno.hrmestv;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneTextWatcher implements TextWatcher {

	final SelectLoginActivity activity;

	PhoneTextWatcher(SelectLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// With no countdown, any phone text enables send-code and restores its label. During a
		// countdown the timer owns that label, and only the login button is turned on, if a
		// password is also present.
		if (!s.toString().equals("") && activity.sendCodeTimer == null) {
			activity.sendCodeView.setSelected(true);
			activity.sendCodeView.setText(activity
					.getString(R.string.send_code));
		} else if (!s.toString().equals("") && activity.sendCodeTimer != null) {
			if (!activity.passwordEditView.getText().toString().trim()
					.equals("")) {
				activity.loginButtonView.setSelected(true);
			}
		} else if (s.toString().equals("")) {
			// Clearing the phone always disables login, but send-code stays as a running timer
			// left it.
			if (activity.sendCodeTimer == null) {
				activity.sendCodeView.setSelected(false);
			}
			activity.loginButtonView.setSelected(false);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

}
