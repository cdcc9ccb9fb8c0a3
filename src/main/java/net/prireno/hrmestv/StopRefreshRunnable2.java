package net.prireno.hrmestv;

/**
 * Ends a search refresh after a delay and clears the load-more cell's loading state.
 */
class StopRefreshRunnable2 implements Runnable {
	final SearchRefreshCallback callback;

	StopRefreshRunnable2(SearchRefreshCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.pullToRefresh.onRefreshComplete();
		callback.adapter.loadMoreCell.setLoading(false);
	}
}
