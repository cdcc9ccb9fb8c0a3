/*
 * Relays send results for one message to its chat row. Success and error both post a runnable to
 * the list view, so the row update runs on the UI thread. Progress is ignored, and nothing is
 * posted once the adapter is gone.
 */
package net.prireno.hrmestv;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

class SendCallback implements EMCallBack {

    final ChatHandler handler;
    final EMMessage message;

    SendCallback(ChatHandler handler, EMMessage message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void onError(int code, String error) {
        if (handler.adapterRef.get() != null) {
            handler.adapterRef.get().listView.post(new SendFailRunnable(this));
        }
    }

    @Override
    public void onProgress(int progress, String status) {
    }

    @Override
    public void onSuccess() {
        if (handler.adapterRef.get() != null) {
            handler.adapterRef.get().listView.post(new SendSuccessRunnable(this));
        }
    }

}
