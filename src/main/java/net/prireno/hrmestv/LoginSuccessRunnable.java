/*
 * After a successful chat login, builds the chat activity's views on the UI thread.
 */
package net.prireno.hrmestv;

class LoginSuccessRunnable implements Runnable {
    final LoginCallback callback;
    LoginSuccessRunnable(LoginCallback callback) {
        this.callback = callback;
    }
    @Override
    public void run() {
        callback.activity.initViews();
    }
}
