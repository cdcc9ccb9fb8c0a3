/*
 * Shows the signed-in user's nick and offers a password-change screen, and acts as the
 * CancelableCallback<Void> for account requests. refreshAccountInfo reads the session from
 * AccountManager. It runs again after a successful request, or after a RESULT_OK for request codes
 * 0, 1 or 2. onActivityResult first forwards every result to AccountManager and then reacts by
 * request code.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.CancelableCallback;
import net.prireno.hrmestv.network.ProgressRequest;
import net.prireno.hrmestv.view.BaseActivity;

public class AccountActivity extends BaseActivity implements View.OnClickListener,
        CancelableCallback<Void> {

    private AccountManager accountManager;
    private View changePasswordButton;
    private TextView nickText;
	private ProgressRequest<?> progressRequest;
    
    private void refreshAccountInfo() {
    	AccountStore store = accountManager.getUserSession();
    	nickText.setText(accountManager.getUserSession().getNick());
    	// The change-password button is shown only when the session holds a non-null email;
    	// otherwise GONE removes it from the layout.
    	boolean isWeibo = store.getEmail() != null;
    	changePasswordButton.setVisibility(isWeibo ? View.VISIBLE : View.GONE);
    }

    private void openChangePassword() {
    	startActivity(new Intent(AccountActivity.this, ChangePasswordActivity.class));
    }

	@Override
	protected void handleError(int messageId) {
		 
	}

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(Void object) {
        refreshAccountInfo();
    }

    @Override
    public void onError(ApiError exception) {
        Toast.makeText(AccountActivity.this, exception.getMessageResId(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish() {
        // Clearing the reference keeps onStop from cancelling a request that has already finished.
        progressRequest = null;
    }

    @Override
    public boolean isCanceled() {
        // Reports the callback as cancelled every time. It first opens a login dialog with request
        // code 3, which onActivityResult turns into a return to the main activity whatever the
        // result.
        AccountManager.showLoginDialog(this, 3, true);
        return true;
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		accountManager.onActivityResult(requestCode, resultCode, data);
		// For request code 0, RESULT_OK refreshes the view and any other result closes this
		// activity; codes 1 and 2 refresh only on RESULT_OK.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			refreshAccountInfo();
        } else if (requestCode == 0) {
        	finish();
        }
		if (requestCode == 1 && resultCode == RESULT_OK) {
			refreshAccountInfo();
        }
		if (requestCode == 2 && resultCode == RESULT_OK) {
			refreshAccountInfo();
        }
        if (requestCode == 3) {
            AppUtils.startMainActivity(this);
        }
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.change_password:
			openChangePassword();
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account);
		accountManager = AccountManager.getInstance(this);
		findViewById(R.id.change_password).setOnClickListener(this);
		nickText = (TextView) findViewById(R.id.nick);
		changePasswordButton = findViewById(R.id.change_password);
		// Runs here, after the views are bound, because refreshAccountInfo writes to nickText and
		// changePasswordButton.
		refreshAccountInfo();
	}

    @Override
    protected void onStop() {
        super.onStop();
        
        if (progressRequest != null) {
            progressRequest.cancel();
        }
    }
}
