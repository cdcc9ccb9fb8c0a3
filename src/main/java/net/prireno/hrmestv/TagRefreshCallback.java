/*
 * Receives a refresh reply for a PagedTagAdapter, replacing its items and resetting paging.
 * onFinish clears refreshRequest at once and posts StopTagRefreshRunnable 300 ms later on the list
 * view to end the refresh animation.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.ListView;

import java.util.List;

import com.handmark.pulltorefresh.library.IPullToRefresh;

import net.prireno.hrmestv.model.net.UgcResponse;
import net.prireno.hrmestv.network.ToastCallback;

class TagRefreshCallback extends ToastCallback<List<UgcResponse>> {
	final PagedTagAdapter adapter;
	final ListRefreshListener listener;
	final IPullToRefresh<ListView> refreshList;

	TagRefreshCallback(PagedTagAdapter adapter, Context context,
			ListRefreshListener listener, IPullToRefresh<ListView> refreshList) {
		super(context);
		this.adapter = adapter;
		this.listener = listener;
		this.refreshList = refreshList;
	}

	@Override
	public void onSuccess(List<UgcResponse> data) {
		// Items are cleared before the null check, so a null reply empties the list.
		adapter.items.clear();
		if (data != null) {
			adapter.items.addAll(data);
		}

		adapter.notifyDataSetChanged();
		listener.onDataChanged(0);
		// page returns to 1, whatever page number load-more had reached.
		adapter.page = 1;
	}

	@Override
	public void onFinish() {
		adapter.refreshRequest = null;
		ListView list = refreshList.getRefreshableView();
		list.postDelayed(new StopTagRefreshRunnable(this), 300L);
	}
}
