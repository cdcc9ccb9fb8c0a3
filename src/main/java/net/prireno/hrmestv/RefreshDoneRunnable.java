package net.prireno.hrmestv;

/**
 * Runs 300 ms after a refresh finishes: calls a() on the pull view, then stops the load-more
 * spinner.
 */
class RefreshDoneRunnable implements Runnable {
    
    final RefreshMessageCallback parent;
    
    RefreshDoneRunnable(RefreshMessageCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.refreshView.a();
        parent.adapter.loadMoreCell.setLoading(false);
    }
}
