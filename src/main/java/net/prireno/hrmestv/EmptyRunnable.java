package net.prireno.hrmestv;

/**
 * run does nothing. The held callback is never read here.
 */
class EmptyRunnable implements Runnable {
    
    final LoginCallback3 callback;
    
    EmptyRunnable(LoginCallback3 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
    }
    
}
