/*
 * Callback for a feed refresh sent by FollowingUgcAdapter. Success replaces all items with the
 * returned posts and notifies the listener. When the request ends it frees the adapter for another
 * refresh and posts a FeedRefreshFinisher to the list view 300 ms later.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.ListView;

import java.util.List;

import net.prireno.hrmestv.model.net.UgcResponse;
import net.prireno.hrmestv.network.ToastCallback;

class UgcListRequestCallback extends ToastCallback<List<UgcResponse>> {
    final FollowingUgcAdapter adapter;
    final ListRefreshListener listener;
    final com.handmark.pulltorefresh.library.IPullToRefresh refreshView;

    UgcListRequestCallback(FollowingUgcAdapter adapter, Context context, ListRefreshListener listener, com.handmark.pulltorefresh.library.IPullToRefresh refreshView) {
        super(context);
        this.adapter = adapter;
        this.listener = listener;
        this.refreshView = refreshView;
    }

    @Override
    public void onFinish() {
        // Clearing refreshRequest lets the next refreshData call send a new request.
        this.adapter.refreshRequest = null;
        ((ListView)this.refreshView.getRefreshableView()).postDelayed(new FeedRefreshFinisher(this), 300L);
    }

    @Override
    public void onSuccess(List<UgcResponse> posts) {
        // A null list still clears the items, which leaves the feed empty.
        this.adapter.items.clear();
        if (posts != null)
            this.adapter.items.addAll(posts);
        this.adapter.notifyDataSetChanged();
        this.listener.onDataChanged(0);
    }
}
