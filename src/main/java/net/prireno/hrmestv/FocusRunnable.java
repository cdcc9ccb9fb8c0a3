/*
 * Opens the soft keyboard on the activity's input box. It is posted shortly after the reply action
 * requests focus.
 */
package net.prireno.hrmestv;

class FocusRunnable implements Runnable {
    final ReplyMenuClickListener listener;

    FocusRunnable(ReplyMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        AppUtils.showKeyboard(this.listener.activity, this.listener.activity.inputBox);
    }
}
