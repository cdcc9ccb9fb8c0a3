/*
 * Runnable posted after a refresh ends that stops the pull-to-refresh spinner and clears the
 * loading state of the adapter's load-more cell.
 */
package net.prireno.hrmestv;

class DelayedStopRefreshTask implements Runnable {
    final UgcRefreshCallback refreshTask;

    DelayedStopRefreshTask(UgcRefreshCallback refreshTask) {
        this.refreshTask = refreshTask;
    }

    @Override
    public void run() {
        refreshTask.pullRefreshLayout.onRefreshComplete();
        refreshTask.adapter.loadMoreCell.setLoading(false);
    }
}
