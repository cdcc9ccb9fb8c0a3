/*
 * Receives a refresh reply for a SearchResultAdapter, replacing the adapter's items and telling
 * the listener the data changed. onFinish frees the adapter for a new refresh and ends the
 * pull-to-refresh animation after a delay.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.ListView;

import java.util.List;

import com.handmark.pulltorefresh.library.IPullToRefresh;

import net.prireno.hrmestv.model.net.UgcResponse;
import net.prireno.hrmestv.network.ToastCallback;

class SearchRefreshCallback extends ToastCallback<List<UgcResponse>> {
	final SearchResultAdapter adapter;
	final ListRefreshListener scrollTarget;
	final IPullToRefresh<ListView> pullToRefresh;

	SearchRefreshCallback(SearchResultAdapter adapter, Context context,
			ListRefreshListener scrollTarget, IPullToRefresh<ListView> pullToRefresh) {
		super(context);
		this.adapter = adapter;
		this.scrollTarget = scrollTarget;
		this.pullToRefresh = pullToRefresh;
	}

	@Override
	public void onSuccess(List<UgcResponse> data) {
		// Items are cleared before the null check, so a null reply leaves the list empty instead
		// of keeping old posts.
		adapter.items.clear();
		if (data != null) {
			adapter.items.addAll(data);
		}

		adapter.notifyDataSetChanged();
		scrollTarget.onDataChanged(0);
	}

	/**
	 * refreshRequest is cleared at once, while StopSearchRefreshRunnable runs 300 ms later on the list
	 * view's queue.
	 */
	@Override
	public void onFinish() {
		adapter.refreshRequest = null;
		ListView list = pullToRefresh.getRefreshableView();
		list.postDelayed(new StopSearchRefreshRunnable(this), 300L);
	}
}
