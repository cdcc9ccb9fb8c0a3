/*
 * Receives the chat-service login result and passes each outcome to the activity's UI thread.
 * Success runs LoginSuccessRunnable, failure runs LoginFailRunnable with the error message, and
 * progress is ignored.
 */
package net.prireno.hrmestv;

import com.easemob.EMCallBack;

class LoginCallback implements EMCallBack {

    final PmChatActivity activity;

    LoginCallback(PmChatActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new LoginSuccessRunnable(this));
    }

    @Override
    public void onError(int code, String message) {
        activity.runOnUiThread(new LoginFailRunnable(this, message));
    }

    @Override
    public void onProgress(int progress, String status) {
    }

}
