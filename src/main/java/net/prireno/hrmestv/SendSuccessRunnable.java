/*
 * Runs on the list's UI thread and redraws the message row's status views after a successful send.
 */
package net.prireno.hrmestv;

class SendSuccessRunnable implements Runnable {

    final SendCallback callback;

    SendSuccessRunnable(SendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.handler.adapterRef.get().updateStatus(callback.message);
    }

}
