/*
 * A Runnable whose run does nothing; it only holds the login callback.
 */
package net.prireno.hrmestv;

class EmptyRunnable implements Runnable {
    
    final ChatListLoginCallback callback;
    
    EmptyRunnable(ChatListLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
    }
    
}
