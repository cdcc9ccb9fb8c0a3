/*
 * Lets the user send free-text feedback. The send button goes through onClick to submitFeedback,
 * which posts the trimmed text along with the signed-in username, or null when logged out, and
 * shows a progress popup over the content root. The pending request is kept in a field so onStop
 * can cancel it when the screen leaves view.
 */
package net.prireno.hrmestv;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.ProgressRequest;
import net.prireno.hrmestv.view.BaseActivity;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener{

	private EditText feedbackInput;
	/**
	 * Holds the last request sent; it is null until the first submit and is cancelled in onStop.
	 */
	ProgressRequest<?> request;
	
	@Override
	protected void onStepChanged(int step) {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		findViewById(R.id.btn_send_feedback).setOnClickListener(this);
		feedbackInput = (EditText) findViewById(R.id.feedback_input);
	}
	
	void submitFeedback(){
		// Blank or whitespace-only input sends nothing and shows no message.
		if (TextUtils.isEmpty(feedbackInput.getText().toString().trim())) {
			return;
		}
		String feedback = feedbackInput.getText().toString().trim();
		AccountStore session = AccountManager.getUserSession(this);
		String username = null;
		if(session.isLoggedIn()){
			username = session.getUsername();
		}
		request = ApiClient.getInstance(this).sendFeedback(feedback, username, new FeedbackTask(this, this));
		request.showProgressPopup(getContentRoot());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_send_feedback:
			submitFeedback();
			break;

		default:
			super.onClick(v);
			break;
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		if (request != null) {
			request.cancel();
		}
	}
}
