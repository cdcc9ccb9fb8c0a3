/*
 * Receives one page for a PagedTagAdapter, appending non-empty results and advancing the page
 * counter; onFinish frees the adapter for the next load-more.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.Toast;

import java.util.List;

import net.prireno.hrmestv.model.net.UgcResponse;
import net.prireno.hrmestv.network.ToastCallback;

class TagLoadMoreCallback extends ToastCallback<List<UgcResponse>> {
	final PagedTagAdapter adapter;
	final boolean showToastOnEmpty;

	TagLoadMoreCallback(PagedTagAdapter adapter, Context context,
			boolean showToastOnEmpty) {
		super(context);
		this.adapter = adapter;
		this.showToastOnEmpty = showToastOnEmpty;
	}

	@Override
	public void onSuccess(List<UgcResponse> data) {
		if (showToastOnEmpty && data.isEmpty()) {
			Toast.makeText(adapter.context, R.string.no_more_data,
					Toast.LENGTH_SHORT).show();
		}

		if (!data.isEmpty()) {
			adapter.items.addAll(data);
			adapter.notifyDataSetChanged();
			// Only a non-empty page advances it: page 3 with posts becomes 4, while an empty page
			// 3 stays 3 for the next try.
			adapter.page++;
		}
	}

	@Override
	public void onFinish() {
		adapter.loadMoreRequest = null;
		adapter.loadMoreCell.setLoading(false);
	}
}
