package net.prireno.hrmestv;

/**
 * Besides owner.refreshView.onRefreshComplete(), this takes the adapter's load-more cell out of its
 * loading state.
 */
class FeedRefreshFinisher implements Runnable {
	final UgcListRequestCallback owner;

	FeedRefreshFinisher(UgcListRequestCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.refreshView.onRefreshComplete();
		owner.adapter.loadMoreCell.setLoading(false);
	}
}
