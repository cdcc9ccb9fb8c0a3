/*
 * Collects a phone number, verification code and name, and submits them either as a bind or as a
 * new registration. An intent flag, which defaults to bind, chooses between the two. It also
 * builds the agreement label with underline and color spans and opens the agreement screen on tap.
 * The pending request is kept so onStop can cancel it.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.network.ProgressRequest;
import net.prireno.hrmestv.view.BaseActivity;

public class SignupActivity extends BaseActivity implements OnClickListener {

	EditText phoneInput;
	EditText codeInput;
	EditText nameInput;
	private boolean isBindMode;
	ProgressRequest<?> signupRequest;

	final void resetHint(EditText view, int resId) {
		view.setText("");
		view.setHintTextColor(getResources().getColor(R.color.mid_gray));
		view.setHint(getString(resId));
	}

	// Verifies provided name, return false and reset the hint of the
	// name input if the name is invalid
	private boolean validateName(String name) {
		// The name arrives already trimmed from submitSignup, so a single letter padded with
		// spaces has length 1 and is rejected.
		if (name.length() < 2) {
			resetHint(nameInput, R.string.hint_input_name);
			return false;
		} else {
			return true;
		}
	}

	private void showBindHint() {
		if (isBindMode) {
			showToast(getString(R.string.bind_account_hint));
		}
	}

	private void openAgreement() {
		Intent myIntent = new Intent(this, AgreementActivity.class);
		startActivity(myIntent);
	}

	private void submitSignup() {
		String name = nameInput.getText().toString().trim();
		if (!validateName(name)) {
			return;
		}
		// Phone and code are sent untrimmed, unlike the name.
		String mobile = phoneInput.getText().toString();
		String code = codeInput.getText().toString();
		SignupCallback callback = new SignupCallback(this, this);
		if (isBindMode) {
			signupRequest = AccountManager.getInstance(this).bindEmail(mobile, name, code, callback);
		} else {
			// Registration passes an extra argument of 0 that the bind call does not take.
			signupRequest = AccountManager.getInstance(this).registerEmail(mobile, name, code, 0, callback);
		}
		signupRequest.showProgressPopup(getContentRoot());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Request 0 starts the main activity whatever the result code.
		if (requestCode == 0) {
			AppUtils.startMainActivity(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.signup_submit: {
				submitSignup();
				break;
			}
			case R.id.agreement: {
				openAgreement();
				break;
			}
			default:
				super.onClick(v);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.signup_activity);

		findViewById(R.id.signup_submit).setOnClickListener(this);
		phoneInput = (EditText) findViewById(R.id.phone);
		codeInput = (EditText) findViewById(R.id.code);
		nameInput = (EditText) findViewById(R.id.name);
		TextView agreementLabel = (TextView) findViewById(R.id.agreement);
		SpannableString agreementText = new SpannableString(getString(R.string.agree_sign).concat(getString(R.string.agreement_string)));
		// Take a prefix of 4 characters and an agreement string of 6, for a total of 10. The
		// underline covers 5 to 9, and the color covers 4 to 10, one character more on each side,
		// reaching the end of the text.
		int agreementTextStart = getString(R.string.agree_sign).length() + 1;
		int agreementTextEnd = agreementText.length() - 1;
		agreementText.setSpan(new UnderlineSpan(), agreementTextStart, agreementTextEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		agreementText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mid_gray)), agreementTextStart - 1, agreementTextEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		agreementLabel.setText(agreementText);
		agreementLabel.setOnClickListener(this);
		// A missing extra means bind mode, which also shows the bind hint toast.
		isBindMode = getIntent().getBooleanExtra("isBind", true);
		showBindHint();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (signupRequest != null) {
			signupRequest.cancel();
		}
	}
}
