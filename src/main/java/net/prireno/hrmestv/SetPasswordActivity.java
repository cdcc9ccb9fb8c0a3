/*
 * Lets the user enter a new password with a show/hide toggle and submit it as a password reset. A
 * launch extra chooses between two modes. One resets with no mobile number and the raw input; the
 * other uses the mobile number from the intent, the trimmed input and a different callback. The
 * pending request is held so onStop can cancel it.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.network.ProgressRequest;
import net.prireno.hrmestv.view.BaseActivity;

public class SetPasswordActivity extends BaseActivity implements OnClickListener {

	private boolean isSecretMode;
	private String mobileNumber;

	private View visibilityToggle;
	private EditText passwordInput;

	private TextWatcher passwordWatcher = new SetPasswordTextWatcher(this);
	View submitButton;

	AccountManager accountManager;

	ProgressRequest<?> passwordRequest;

	/**
	 * The toggle's selected state tracks visibility, with selected meaning plain text; after the
	 * input type changes, the cursor is put back at the end of the text.
	 */
	private void togglePasswordVisibility() {
		if (visibilityToggle.isSelected()) {
			visibilityToggle.setSelected(false);
			passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		} else {
			visibilityToggle.setSelected(true);
			passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		}
		passwordInput.setSelection(passwordInput.getText().length());
	}

	private void submitPassword() {
		// Nothing happens unless the submit button is in the selected state. A non-empty hint from
		// getInvalidHint is shown as a toast and blocks the request; an empty hint means the input
		// passed.
		if (submitButton.isSelected()) {
			if (!AppUtils.getInvalidHint(this, passwordInput.getText().toString()).equals("")) {
				Toast.makeText(this, AppUtils.getInvalidHint(this, passwordInput.getText().toString()), Toast.LENGTH_SHORT).show();
			} else {
				if (isSecretMode) {
					// This mode passes a null mobile number and the untrimmed password.
					passwordRequest = accountManager.resetPassword(null, passwordInput.getText().toString(), new SetPasswordCallback(this, this));
					passwordRequest.showProgressPopup(getContentRoot());
				} else {
					String password = passwordInput.getText().toString().trim();
					passwordRequest = AccountManager.getInstance(this).resetPassword(mobileNumber, password, new SetPasswordNextCallback(this, this));
					passwordRequest.showProgressPopup(getContentRoot());
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				// A successful result for request 1 is passed up to the caller as RESULT_OK, and
				// this screen closes.
				case 1:
					setResult(Activity.RESULT_OK);
					finish();
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.submit:
				submitPassword();
				break;
			case R.id.show_password:
				togglePasswordVisibility();
				break;
			default:
				super.onClick(v);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_password_activity);

		Intent intent = getIntent();
		// Defaults to false when the extra is absent; mobileNum is null if its extra is absent.
		this.isSecretMode = intent.getBooleanExtra("noAccountOrAccountSetSecret", false);
		this.mobileNumber = intent.getStringExtra("mobileNum");

		visibilityToggle = findViewById(R.id.show_password);
		visibilityToggle.setOnClickListener(this);

		passwordInput = (EditText) findViewById(R.id.password);
		passwordInput.addTextChangedListener(passwordWatcher);

		submitButton = findViewById(R.id.submit);
		submitButton.setOnClickListener(this);

		accountManager = AccountManager.getInstance(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (passwordRequest != null) {
			passwordRequest.cancel();
		}
	}
}
