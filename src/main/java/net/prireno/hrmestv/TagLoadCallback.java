/*
 * Receives the hot-tags reply: the adapter's tags are replaced, not appended, then redrawn.
 * onFinish clears loadRequest so that loadTags can start again.
 */
package net.prireno.hrmestv;

import android.content.Context;

import java.util.List;

import net.prireno.hrmestv.model.net.TagResponse;
import net.prireno.hrmestv.network.ToastCallback;

class TagLoadCallback extends ToastCallback<List<TagResponse>> {
	final TagAdapter adapter;

	TagLoadCallback(TagAdapter adapter, Context context) {
		super(context);
		this.adapter = adapter;
	}

	@Override
	public void onSuccess(List<TagResponse> data) {
		adapter.tags.clear();
		adapter.tags.addAll(data);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onFinish() {
		adapter.loadRequest = null;
	}
}
