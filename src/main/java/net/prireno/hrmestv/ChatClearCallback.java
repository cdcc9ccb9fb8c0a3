/*
 * Chat-service callback that hands its outcome to the activity's UI thread: success clears the
 * conversation kept for username, and an error only logs the message.
 */
package net.prireno.hrmestv;

import android.app.Activity;

import com.easemob.EMCallBack;

class ChatClearCallback implements EMCallBack {
    final Activity activity;
    final String username;

    ChatClearCallback(Activity act, String name) {
        activity = act;
        username = name;
    }

    @Override
    public void onError(int arg0, String message) {
        activity.runOnUiThread(new LoginErrorRunnable(this, message));
    }

    /**
     * Progress updates are ignored.
     */
    @Override
    public void onProgress(int arg0, String arg1) {
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new ClearConversationRunnable(this));
    }
}
