/*
 * Lets a logged-in user change their nickname. onCreate fills the input with the current nick,
 * attaches NickTextWatcher and wires the submit button. submitNick sends the trimmed nick through
 * AccountManager.updateUserInfo with a ModifyNickTask callback and shows a progress popup. A
 * returned result with request code 1 starts the main activity.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.network.ProgressRequest;
import net.prireno.hrmestv.view.BaseActivity;

public class ModifyNickActivity extends BaseActivity implements View.OnClickListener {

	private AccountManager accountManager;

	private TextWatcher nickWatcher = new NickTextWatcher(this);

	ProgressRequest<?> requestHandle;

	EditText nickInput;

	View saveButton;

	private void submitNick() {
		// A tap is ignored unless the save button is in the selected state and the session is
		// logged in.
		if (!saveButton.isSelected() || !accountManager.getUserSession().isLoggedIn())
			return;
		// Resends the current gender together with the trimmed nick; the other fields are passed
		// as null.
		requestHandle = accountManager.updateUserInfo(null, accountManager.getUserSession().getGender(), null,
				nickInput.getText().toString().trim(), new ModifyNickTask(this, this));
		requestHandle.showProgressPopup(nickInput);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			// Runs for request code 1 whatever the result code.
			AppUtils.startMainActivity(this);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.submit:
				submitNick();
				break;
			default:
				super.onClick(view);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_nick);
		nickInput = (EditText) findViewById(R.id.nick_input);
		// The watcher is attached before setText, so the initial nick also passes through it.
		nickInput.addTextChangedListener(nickWatcher);
		nickInput.setText(AccountManager.getUserSession(this).getNick());
		saveButton = findViewById(R.id.submit);
		saveButton.setOnClickListener(this);
		// Assigned last in onCreate. submitNick reads it only after a tap, which comes after
		// onCreate.
		accountManager = AccountManager.getInstance(this);
	}
}
