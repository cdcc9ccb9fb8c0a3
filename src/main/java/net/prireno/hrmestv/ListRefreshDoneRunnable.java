/*
 * Posted by GameHistoryRefreshCallback.onFinish; it ends the pull-to-refresh animation and turns
 * off the adapter's load-more spinner.
 */
package net.prireno.hrmestv;

class ListRefreshDoneRunnable implements Runnable {
    final GameHistoryRefreshCallback owner;

    ListRefreshDoneRunnable(GameHistoryRefreshCallback owner) {
        this.owner = owner;
    }

    public void run() {
        this.owner.refreshWrapper.onRefreshComplete();
        this.owner.adapter.loadMoreCell.setLoading(false);
    }
}
