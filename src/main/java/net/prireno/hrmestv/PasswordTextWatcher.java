/*
 * Turns the login button on once both the password and phone fields hold text, and off when the
 * password is cleared.
 */
package net.prireno.hrmestv;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordTextWatcher implements TextWatcher {

	final SelectLoginActivity activity;

	PasswordTextWatcher(SelectLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The phone is trimmed but the password is not, so a password of spaces counts as filled.
		// A non-empty password with an empty phone leaves the button as it was.
		if (!s.toString().equals("")
				&& !activity.phoneEditView.getText().toString().trim().equals("")) {
			activity.loginButtonView.setSelected(true);
		} else if (s.toString().equals("")) {
			activity.loginButtonView.setSelected(false);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

}
