package net.prireno.hrmestv;

/**
 * Runs 300 ms after a refresh finishes: calls onRefreshComplete() on the pull view, then stops the
 * load-more spinner.
 */
class RefreshDoneRunnable implements Runnable {
    
    final RefreshMessageCallback parent;
    
    RefreshDoneRunnable(RefreshMessageCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.refreshView.onRefreshComplete();
        parent.adapter.loadMoreCell.setLoading(false);
    }
}
