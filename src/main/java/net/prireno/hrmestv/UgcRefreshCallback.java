/*
 * Replaces the adapter's items with the first page of posts, then ends the pull-to-refresh gesture
 * after a short delay.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.ListView;

import java.util.List;

import net.prireno.hrmestv.model.net.UgcResponse;
import net.prireno.hrmestv.network.ToastCallback;

class UgcRefreshCallback extends ToastCallback<List<UgcResponse>> {
    final UgcListAdapter adapter;
    final ListRefreshListener refreshHandle;
    final com.handmark.pulltorefresh.library.IPullToRefresh pullRefreshLayout;

    UgcRefreshCallback(UgcListAdapter adapter, Context applicationContext, ListRefreshListener refreshHandle,
                       com.handmark.pulltorefresh.library.IPullToRefresh pullRefreshLayout) {
        super(applicationContext);
        this.adapter = adapter;
        this.refreshHandle = refreshHandle;
        this.pullRefreshLayout = pullRefreshLayout;
    }

    @Override
    public void onSuccess(List<UgcResponse> ugcResponses) {
        // Items are cleared before the null check, so a null response empties the list.
        // onDataChanged(0) then reports the change to the list's owner.
        adapter.items.clear();
        if (ugcResponses != null) {
            adapter.items.addAll(ugcResponses);
        }
        adapter.notifyDataSetChanged();
        refreshHandle.onDataChanged(0);
    }

    @Override
    public void onFinish() {
        // The request is cleared at once so another refresh can start. The spinner and the
        // load-more cell are reset 300 ms later by a DelayedStopRefreshTask posted on the list
        // view.
        adapter.refreshRequest = null;
        ((ListView) pullRefreshLayout
                .getRefreshableView())
                .postDelayed(new DelayedStopRefreshTask(this), 300);
    }
}
