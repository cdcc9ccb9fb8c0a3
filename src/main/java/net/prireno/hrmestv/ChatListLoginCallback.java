package net.prireno.hrmestv;

import android.app.Activity;
import android.util.Log;

import com.easemob.EMCallBack;

/**
 * Chat login of ChatListFragment. Success is posted to the UI thread with EmptyRunnable; a
 * failure is only logged.
 */
class ChatListLoginCallback implements EMCallBack {

    final ChatListFragment fragment;

    ChatListLoginCallback(ChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new EmptyRunnable(this));
        }
    }

    @Override
    public void onError(int code, String message) {
        Log.e("PRIRENO_DEBUG", "ChatListFragment failed to login easemob: " + message);
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
