package net.prireno.hrmestv;

/**
 * Runs 300 ms after the open-duel list refresh finishes: ends the pull and stops the load-more
 * spinner.
 */
class RefreshDoneTask implements Runnable {
    final AcceptDuelRefreshCallback owner;

    RefreshDoneTask(AcceptDuelRefreshCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshView.onRefreshComplete();
        owner.adapter.loadMoreCell.setLoading(false);
    }
}
