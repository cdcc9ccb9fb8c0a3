/*
 * Countdown for the send-code button. Each tick shows the whole seconds left, and when time runs
 * out the button becomes selectable again with send-again text.
 */
package net.prireno.hrmestv;

import android.os.CountDownTimer;

class VerifyCodeCountDownTimer extends CountDownTimer {

    final PhoneNumVerifyActivity activity;

    public VerifyCodeCountDownTimer(PhoneNumVerifyActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.sendCodeView.setSelected(true);
        activity.sendCodeView.setText(activity.getString(R.string.send_verify_code_again));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,900 ms left shows as 59 seconds.
        long remainSeconds = millisUntilFinished / 1000;
        activity.sendCodeView.setText(String.format(activity.getString(R.string.reget_code_continue,
                remainSeconds)));
    }
}
