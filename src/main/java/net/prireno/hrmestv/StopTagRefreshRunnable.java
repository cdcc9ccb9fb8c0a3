package net.prireno.hrmestv;

/**
 * Ends the pull-to-refresh animation and stops the load-more spinner for a finished
 * TagRefreshCallback.
 */
class StopTagRefreshRunnable implements Runnable {
	final TagRefreshCallback callback;

	StopTagRefreshRunnable(TagRefreshCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.refreshList.onRefreshComplete();
		callback.adapter.loadMoreCell.setLoading(false);
	}
}
