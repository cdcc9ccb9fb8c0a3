/*
 * Receives the next page of posts and appends it to the adapter's items, notifying the list only
 * when something was actually added.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.Toast;

import java.util.List;

import net.prireno.hrmestv.model.net.UgcResponse;
import net.prireno.hrmestv.network.ToastCallback;

class UgcLoadMoreCallback extends ToastCallback<List<UgcResponse>> {
    final UgcListAdapter adapter;
    final boolean showEmptyHint;

    UgcLoadMoreCallback(UgcListAdapter adapter, Context applicationContext, boolean showEmptyHint) {
        super(applicationContext);
        this.adapter = adapter;
        this.showEmptyHint = showEmptyHint;
    }

    @Override
    public void onSuccess(List<UgcResponse> ugcResponses) {
        // An empty page shows the end-of-list hint only when the tap asked for it. With
        // showEmptyHint false, an empty page changes nothing.
        if (showEmptyHint && ugcResponses.isEmpty()) {
            Toast.makeText(adapter.context,
                    R.string.end_of_list_hint,
                    Toast.LENGTH_SHORT).show();
        }
        if (!ugcResponses.isEmpty()) {
            adapter.items.addAll(ugcResponses);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFinish() {
        // Clearing the request lets the next fetchPage call proceed. The load-more cell stops
        // showing progress here in onFinish, whatever onSuccess did.
        adapter.loadMoreRequest = null;
        adapter.loadMoreCell.setLoading(false);
    }
}
