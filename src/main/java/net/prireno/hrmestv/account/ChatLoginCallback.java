/*
 * Logs a failed chat login started by ChatLoginRunnable, while progress and success are ignored.
 */
package net.prireno.hrmestv.account;

import android.util.Log;

import com.easemob.EMCallBack;

class ChatLoginCallback implements EMCallBack {
    final ChatLoginRunnable runnable;


    @Override
    public void onError(int i, String s) {
        // No retry is made, so a failure leaves only this log line.
        Log.e("PRIRENO_DEBUG", "Failed to login easemob immediately after login account: " + s);
    }

    @Override
    public void onProgress(int i, String s) {

    }

    @Override
    public void onSuccess() {

    }

    ChatLoginCallback(ChatLoginRunnable runnable) {
        this.runnable = runnable;
    }
}
