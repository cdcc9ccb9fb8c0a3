/*
 * List adapter for one user's posts that pages by creation time. refreshData fetches the first
 * page, and fetchPage fetches the page after the last loaded item. Each one cancels the other's
 * pending request, so only one kind is active at a time. refreshRequest and loadMoreRequest mark a
 * request in flight and are cleared in onFinish by UgcRefreshCallback and UgcLoadMoreCallback.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import net.prireno.hrmestv.model.net.UgcResponse;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.ResponseListener;

public class UgcListAdapter extends UgcPostAdapter {

    /**
     * Non-null while a request of that kind is pending. A non-null value blocks a second request
     * of the same kind until the callback resets it.
     */
    com.android.volley.Request<?> refreshRequest;
    com.android.volley.Request<?> loadMoreRequest;

    private String usrname;

    public UgcListAdapter(Context context, View.OnClickListener clickListener,
                           ListView listView, String name,boolean hideAuthor) {
        super(context, clickListener, listView,hideAuthor);
        usrname = name;
    }

    /**
     * Paging uses the last item's created time instead of a token, so the token is always null.
     */
    @Override
    protected String getNextPageToken() {
        return null;
    }

    @Override
    protected void refreshData(final com.handmark.pulltorefresh.library.IPullToRefresh<ListView> pullRefreshLayout,
                               ListRefreshListener refreshHandle) {
        // A null username also counts as loading, so no request is ever sent without one.
        boolean isLoading = refreshRequest != null || usrname == null;
        if (!isLoading) {
            if (loadMoreRequest != null) {
                loadMoreRequest.cancel();
            }

            // The request uses the username this list was created for.
            refreshRequest = ApiClient.getInstance(context)
                    .getUserUgcPosts(
                            usrname,
                            (Long) null, (ResponseListener) new UgcRefreshCallback(this, context, refreshHandle,
                                    pullRefreshLayout));
        }
    }

    @Override
    protected void fetchPage(boolean showEmptyHint, String pageToken) {
        boolean isLoading = loadMoreRequest != null || usrname == null;
        if (!isLoading) {
            if (refreshRequest != null) {
                refreshRequest.cancel();
            }

            // With no items no request is sent, so the cell is only set to loading when a request
            // follows.
            if (!items.isEmpty()) {
                loadMoreCell.setLoading(true);
                // The cursor is the created time of the last loaded item. For example, if that
                // item has time 500, the next request passes 500, while a refresh passes null.
                final UgcResponse lastItem = items.get(items.size() - 1);
                loadMoreRequest = ApiClient.getInstance(context).getUserUgcPosts(
                        usrname, lastItem.getCreatedTime(),
                        new UgcLoadMoreCallback(this, context, showEmptyHint));
            }
        }
    }
}
