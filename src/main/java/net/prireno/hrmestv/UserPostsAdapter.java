/*
 * Loads one user's posts into the shared post list, paging by creation time instead of by a page
 * token.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import net.prireno.hrmestv.network.ApiClient;

public class UserPostsAdapter extends UgcPostAdapter {
    private String userId;
    com.android.volley.Request<?> request;
    ListRefreshListener callback;

    public UserPostsAdapter(Context context, View.OnClickListener clickListener,
                           ListView listView, String user, ListRefreshListener callback, boolean mine) {
        super(context, clickListener, listView, mine);
        this.callback = callback;
        userId = user;
    }

    @Override
    protected void fetchPage(boolean appending, String nextPageToken) {
        // No fetch while a request is pending or when no user is set.
        if (request != null | userId == null) {
            return;
        }
        loadMoreCell.setLoading(true);
        // The first fetch sends no time; later fetches send the creation time of the last loaded
        // post, so each page continues after it. nextPageToken is not used.
        Long before = null;
        if (!items.isEmpty()) {
            before = items.get(items.size() - 1).getCreatedTime();
        }
        request = ApiClient.getInstance(context).getUserUgcPosts(userId, before,
                new PostsCallback(this, context, appending));
    }

    @Override
    protected String getNextPageToken() {
        return null;
    }

    @Override
    protected void refreshData(com.handmark.pulltorefresh.library.IPullToRefresh<ListView> refreshView, ListRefreshListener callback) {
    }
}
