/*
 * Runs on the list's UI thread and redraws the message row's status views after a failed send.
 */
package net.prireno.hrmestv;

class SendFailRunnable implements Runnable {

    final SendCallback callback;

    SendFailRunnable(SendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.handler.adapterRef.get().updateStatus(callback.message);
    }

}
