/*
 * Shows the pending tag request's progress popup over the adapter's list view, and does nothing
 * once that request has finished and been cleared.
 */
package net.prireno.hrmestv;

class LoadTagsRunnable implements Runnable {
	final TagAdapter adapter;

	LoadTagsRunnable(TagAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		if (adapter.loadRequest != null) {
			adapter.loadRequest.showProgressPopup(adapter.listView);
		}
	}
}
