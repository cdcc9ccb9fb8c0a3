/*
 * Receives one page for a TimelineAdapter. Non-empty results are appended and redrawn, an empty
 * one may raise a toast, and the scroll target is told in both cases. onFinish clears loadRequest
 * and stops the spinner.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.Toast;

import java.util.List;

import net.prireno.hrmestv.model.net.UgcResponse;
import net.prireno.hrmestv.network.ToastCallback;

class TimelineLoadCallback extends ToastCallback<List<UgcResponse>> {
	final TimelineAdapter adapter;
	final boolean showToastOnEmpty;

	TimelineLoadCallback(TimelineAdapter adapter, Context context,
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

		// Runs even for an empty page, so the listener hears of every successful reply.
		adapter.scrollTarget.onDataChanged(0);
	}

	@Override
	public void onFinish() {
		adapter.loadRequest = null;
		adapter.loadMoreCell.setLoading(false);
	}
}
