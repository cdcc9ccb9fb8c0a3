/*
 * Ends the pull-to-refresh of the callback it holds and stops that adapter's load-more spinner.
 */
package net.prireno.hrmestv;

class StopSearchRefreshRunnable implements Runnable {
	final SearchRefreshCallback callback;

	StopSearchRefreshRunnable(SearchRefreshCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.pullToRefresh.onRefreshComplete();
		callback.adapter.loadMoreCell.setLoading(false);
	}
}
