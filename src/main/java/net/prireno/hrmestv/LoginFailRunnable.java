/*
 * Runs on the UI thread after a failed chat login. It logs the error text, shows the send-message
 * error as a long toast and closes the chat activity.
 */
package net.prireno.hrmestv;

import android.util.Log;
import android.widget.Toast;

class LoginFailRunnable implements Runnable {

    final LoginCallback callback;
    final String errorMessage;

    LoginFailRunnable(LoginCallback callback, String message) {
        super();
        this.callback = callback;
        this.errorMessage = message;
    }

    @Override
    public void run() {
        // The numeric error code is not passed in, so only the message text is logged.
        Log.e("PRIRENO_DEBUG", "Failed to login easemob: " +
                errorMessage);
        Toast.makeText(callback.activity, callback.activity.getResources().getString(R.string.error_send_message), 
                Toast.LENGTH_LONG).show();
        callback.activity.finish();
    }
}
