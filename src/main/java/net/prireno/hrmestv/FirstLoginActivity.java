/*
 * Asks for an invite code after sign-in, or lets the user skip it. The fromFirstOrSetting intent
 * extra sets fromMode, which decides whether the skip button shows and what result closing
 * reports. The send button passes the text field, with the current account's username and session,
 * to checkInvite, and InviteCallback handles the reply. A child activity that returns request code
 * 1 with RESULT_OK also closes this screen with RESULT_OK.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.base.BottomBarActivity;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.ProgressRequest;

public class FirstLoginActivity extends BottomBarActivity implements View.OnClickListener{
	EditText nameInput;
	View submitButton;
	AccountManager userManager;
	private TextWatcher textWatcher = new NameTextWatcher(this);
	/**
	 * Read once in onCreate, and 0 when the extra is missing.
	 */
	private int fromMode;
	ProgressRequest<?> request;
	
	@Override
	protected void onTabSelected(int newPos) {
	}  
	
	// fromMode 0: opened on first start, 1: opened from the settings
	private void closeScreen(){
		// Mode 0 finishes without setting a result, so the caller sees RESULT_CANCELED. Any value
		// other than 0 or 1 leaves the screen open on both back and close.
		switch (fromMode) {
		case 0:
			finish();
			break;

		case 1:
			setResult(RESULT_OK);
			finish();
		default:
			break;
		}
	}
	
	private void submitInviteCode(){
		// Nothing is sent unless the button is in the selected state.
		if(submitButton.isSelected()){
			request = (ProgressRequest<?>) ApiClient.getInstance(this).checkInvite(userManager.getUserSession().getUsername(), userManager.getUserSession().getSession(),
					nameInput.getText().toString(), new InviteCallback(this));
			request.showProgressPopup(submitButton);
		}
	}
	
	private void onClickNotNow(){
		setResult(RESULT_OK);
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				setResult(RESULT_OK);
				finish();
				break;

			default:
				break;
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		closeScreen();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_not_now:
			onClickNotNow();
			break;

		case R.id.close:
			closeScreen();
			break;
			
		case R.id.send_button:
			submitInviteCode();
			break;

		default:
			super.onClick(v);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_first_login);
		Intent intent = getIntent();
		fromMode = intent.getIntExtra( "fromFirstOrSetting", 0);
		View notNowView = findViewById(R.id.btn_not_now);
		notNowView.setOnClickListener(this);
		findViewById(R.id.close).setOnClickListener(this);
		submitButton = findViewById(R.id.send_button);
		submitButton.setOnClickListener(this);
		nameInput = (EditText) findViewById(R.id.nd_nick);
		nameInput.addTextChangedListener(textWatcher);
		userManager = AccountManager.getInstance(this);
		// Uses INVISIBLE rather than GONE, so on first start the skip button's space stays in the
		// layout.
		notNowView.setVisibility(fromMode == 0 ? View.INVISIBLE : View.VISIBLE);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		if (request != null) {
			request.cancel();
		}
	}
}
