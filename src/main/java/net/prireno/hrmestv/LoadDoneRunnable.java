/*
 * Ends both the pull-to-refresh indicator and the load-more spinner after a full thread load;
 * ThreadLoadCallback posts it with a 300 ms delay.
 */
package net.prireno.hrmestv;

class LoadDoneRunnable implements Runnable {

	final ThreadLoadCallback callback;

	LoadDoneRunnable(ThreadLoadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.listView.onRefreshComplete();
		callback.adapter.loadMoreCell.setLoading(false);
	}

}
