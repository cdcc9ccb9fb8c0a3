/*
 * Counts down the resend delay for the login screen, showing the remaining seconds on the
 * send-code view and enabling it with a resend label when done.
 */
package net.prireno.hrmestv;

import android.os.CountDownTimer;

class ResendCodeTimer extends CountDownTimer {
	
	final SelectLoginActivity activity ;
	public ResendCodeTimer(SelectLoginActivity activity,long millisInFuture,
            long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.sendCodeView.setSelected(true);
		activity.sendCodeView.setText(activity
				.getString(R.string.resend_code));
		
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 59,500 ms left shows as 59.
		long resendTime = millisUntilFinished / 1000;
		activity.sendCodeView.setText(String.format(activity
				.getString(R.string.resend_count, resendTime)));
		
	}
}
