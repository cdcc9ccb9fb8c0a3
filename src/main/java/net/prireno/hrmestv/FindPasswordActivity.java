/*
 * Screen that lets a user ask for a password reset by account id. Tapping the send-password view
 * goes through onClick to requestPasswordReset. That method validates the trimmed id with
 * InputValidator.checkId and, if the id passes, shows a yes/no dialog whose yes button carries the
 * id to a ConfirmListener. onStop cancels resetTask whenever one is set.
 */
package net.prireno.hrmestv;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import net.prireno.hrmestv.request.RequestTask;
import net.prireno.hrmestv.view.BaseActivity;

public class FindPasswordActivity extends BaseActivity implements
		View.OnClickListener {

	EditText idEditText;

	RequestTask<?> resetTask;

	/**
	 * 초기 뷰 셋팅
	 */
	private void initViews() {
		findViewById(R.id.text_send_password).setOnClickListener(this);

		idEditText = (EditText) findViewById(R.id.edit_prireno_signup_id);
	}

	/**
	 * 비밀번호 초기화 다이얼로그 출력
	 */
	private void requestPasswordReset() {
		// The id is trimmed once here, so validation and ConfirmListener both receive the same
		// value, without surrounding spaces.
		String id = idEditText.getText().toString().trim();
		if (InputValidator.checkId(this, idEditText, id)) {
			// The dialog is only built when checkId accepts the id, so an invalid id never reaches
			// the confirm step.
			AlertDialog dialog = new AlertDialog.Builder(this).create();
			dialog.setTitle(getString(R.string.find_password));
			dialog.setIcon(R.drawable.ic_warning);
			dialog.setMessage(getString(R.string.reset_password));
			dialog.setButton(AlertDialog.BUTTON_NEGATIVE,
					getString(R.string.no), new CancelListener(this));
			dialog.setButton(AlertDialog.BUTTON_POSITIVE,
					getString(R.string.yes), new ConfirmListener(this, id));
			dialog.show();
		}
	}

	/*
	 * (Non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.text_send_password: {
			requestPasswordReset();
		}
			break;
		default:
			break;
		}
	}

	/*
	 * (Non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_password);

		// Must run after setContentView, because findViewById only finds views once the layout is
		// inflated.
		initViews();
	}

	/*
	 * (Non-Javadoc)
	 * @see android.app.Activity#onStop()
	 */
	@Override
	protected void onStop() {
		super.onStop();
		// The null check covers the case where no reset request was ever started before the screen
		// stops.
		if (resetTask != null) {
			resetTask.cancel();
		}
	}

}
