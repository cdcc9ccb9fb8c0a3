package net.prireno.hrmestv;

class RefreshEndRunnable implements Runnable {
    final RefreshCallback task;

    RefreshEndRunnable(RefreshCallback task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Runs 300 ms after a refresh finishes. It also ends the load-more cell's loading state
        // that refresh() set.
        task.pullList.onRefreshComplete();
        task.owner.loadMoreCell.setLoading(false);
    }
}
