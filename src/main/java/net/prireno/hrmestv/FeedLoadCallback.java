/*
 * Receives one load-more reply for a FollowingUgcAdapter. A non-empty page is appended to the
 * adapter's items and the list is redrawn. An empty page changes nothing and may raise a
 * no-more-data toast. onFinish clears the adapter's pending request and stops the load-more cell's
 * spinner.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.Toast;

import java.util.List;

import net.prireno.hrmestv.model.net.UgcResponse;
import net.prireno.hrmestv.network.ToastCallback;

class FeedLoadCallback extends ToastCallback<List<UgcResponse>> {
	final FollowingUgcAdapter adapter;
	final boolean showToastOnEmpty;

	FeedLoadCallback(FollowingUgcAdapter adapter, Context context,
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
		adapter.loadMoreRequest = null;
		adapter.loadMoreCell.setLoading(false);
	}
}
