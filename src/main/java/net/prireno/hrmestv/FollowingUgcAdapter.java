/*
 * Adapter for a post feed that keeps at most one refresh request and one load-more request.
 * Starting either one cancels the other one if it is pending. Both requests go through
 * ApiClient.getUgcPosts. A refresh passes no time cursor, and a load-more passes the last item's
 * created time.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import net.prireno.hrmestv.network.ApiClient;

public class FollowingUgcAdapter extends UgcPostAdapter {
    /**
     * Pending load-more request; while it is non-null, further fetchPage calls do nothing.
     */
    com.android.volley.Request<?> loadMoreRequest;
    /**
     * Pending refresh request; UgcListRequestCallback clears it in onFinish so the next refresh
     * can be sent.
     */
    com.android.volley.Request<?> refreshRequest;

    public FollowingUgcAdapter(Context context, View.OnClickListener clickListener, ListView listView, boolean flag) {
        super(context, clickListener, listView, flag);
    }

    // Loads posts older than the last one in the list.
    @Override
    public void fetchPage(boolean showHint, String token) {
        // A load-more call made while one is already pending is dropped.
        if (this.loadMoreRequest == null) {
            if (this.refreshRequest != null) {
                this.refreshRequest.cancel();
            }
            // With no items no request is sent, so the cell is only set to loading when a request
            // follows.
            if (!this.items.isEmpty()) {
                this.loadMoreCell.setLoading(true);
                Long createdTime = this.items.get(this.items.size() - 1).getCreatedTime();
                this.loadMoreRequest = ApiClient.getInstance(this.context).getUgcPosts(false, createdTime, null, new FeedLoadCallback(this, this.context, showHint));
            }
        }
    }

    @Override
    protected String getNextPageToken() {
        // No paging token is used, because this feed pages by created time instead.
        return null;
    }

    @Override
    public void refreshData(com.handmark.pulltorefresh.library.IPullToRefresh<ListView> refreshView, ListRefreshListener listener) {
        // A refresh call made during a pending refresh is dropped, but a pending load-more is
        // cancelled in favour of the refresh.
        if (this.refreshRequest == null) {
            if (this.loadMoreRequest != null) {
                this.loadMoreRequest.cancel();
            }
            this.refreshRequest = ApiClient.getInstance(this.context).getUgcPosts(false, null, null, new UgcListRequestCallback(this, this.context, listener, refreshView));
        }
    }
}
