/*
 * Receives one load-more reply for a SearchResultAdapter. A non-empty page is appended to its
 * items and the list is redrawn, while an empty page only raises the no-more-data toast if
 * showToastOnEmpty is set.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.Toast;

import java.util.List;

import net.prireno.hrmestv.model.net.UgcResponse;
import net.prireno.hrmestv.network.ToastCallback;

class SearchLoadMoreCallback extends ToastCallback<List<UgcResponse>> {
	final SearchResultAdapter adapter;
	final boolean showToastOnEmpty;

	SearchLoadMoreCallback(SearchResultAdapter adapter, Context context,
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
		}
	}

	@Override
	public void onFinish() {
		// Clearing loadMoreRequest lets fetchPage send the next request; the spinner stops here as
		// well.
		adapter.loadMoreRequest = null;
		adapter.loadMoreCell.setLoading(false);
	}
}
