/*
 * Collects the old password and a new one typed twice. It sends a reset through AccountManager
 * once both new entries match and pass AppUtils.validatePassword. The returned ProgressRequest
 * shows a popup over the content root and is kept so onStop can cancel it; ChangePasswordCallback
 * reports back to this activity.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.EditText;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.network.ProgressRequest;
import net.prireno.hrmestv.view.BaseActivity;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

	private AccountManager accountManager;
	private EditText newPassword;
	EditText oldPassword;
	private EditText confirmPassword;
	ProgressRequest<?> progressRequest;
    
	@Override
	protected void handleError(int messageId) {
		 
	}
	
	private void initViews() {
		findViewById(R.id.submit_password).setOnClickListener(this);
		oldPassword = (EditText) findViewById(R.id.old_password);
		newPassword = (EditText) findViewById(R.id.new_password);
		confirmPassword = (EditText) findViewById(R.id.confirm_password);
	}

    private void submitPasswordChange() {
        String passwordString = newPassword.getText().toString();
        String confirmPasswordString = confirmPassword.getText().toString();
        
        // The equality check runs before validation, so a mismatch never reaches validatePassword
        // or the network.
        if (passwordString.equals(confirmPasswordString)) {
        	if (AppUtils.validatePassword(this, newPassword, confirmPassword, passwordString)) {
        		progressRequest = accountManager.resetPassword(oldPassword.getText().toString(), passwordString, new ChangePasswordCallback(this, this));
        		progressRequest.showProgressPopup(getContentRoot());
        	} 
	    } else {
	    	// On a mismatch both fields are emptied, and the new-password hint becomes the
	    	// mismatch message in the primary color.
	    	newPassword.setText("");
	    	SpannableString hint = new SpannableString(getString(R.string.hint_password_same_error));
        	// The span covers the whole hint, so it is drawn in sans-serif whatever typeface the
        	// password field uses.
        	hint.setSpan(new TypefaceSpan("sans-serif"), 0, hint.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
	    	newPassword.setHint(hint);
        	newPassword.setHintTextColor(getResources().getColor(R.color.primary_default));
	    	confirmPassword.setText("");
	    }
    }
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 0, whatever its result code, sends the user to the main
        // activity.
        if (requestCode == 0) {
            AppUtils.startMainActivity(this);
        }
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_password:
			submitPasswordChange();
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		accountManager = AccountManager.getInstance(this);
		initViews();
	}
	
	@Override
	protected void onStop() {
		super.onStop();

		if (progressRequest != null) {
			progressRequest.cancel();
		}
	}
}
