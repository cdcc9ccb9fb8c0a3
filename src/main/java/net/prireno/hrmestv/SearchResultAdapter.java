/*
 * Backs a search result list for one keyword, holding at most one refresh request and one
 * load-more request in fields at a time. refreshData fetches the keyword's first posts and cancels
 * any load-more. fetchPage cancels any refresh and asks for posts after the last loaded one.
 * SearchRefreshCallback and SearchLoadMoreCallback null the fields when done, which lets the next
 * request start.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.IPullToRefresh;

import net.prireno.hrmestv.network.ApiClient;

public class SearchResultAdapter extends UgcPostAdapter {
	private String keyword;
	Request<?> loadMoreRequest;
	Request<?> refreshRequest;

	public SearchResultAdapter(Context context, View.OnClickListener listener,
			ListView listView, String keyword, boolean direction) {
		super(context, listener, listView, direction);
		this.keyword = keyword;
	}

	@Override
	protected String getNextPageToken() {
		// Returns the keyword given at construction; nothing here changes it.
		return keyword;
	}

	@Override
	protected void refreshData(IPullToRefresh<ListView> refreshList,
			ListRefreshListener listener) {
		if (refreshRequest == null) {
			if (loadMoreRequest != null) {
				loadMoreRequest.cancel();
			}

			refreshRequest = ApiClient.getInstance(context).getProgramUgcPosts(
					keyword, null, new SearchRefreshCallback(this, context,
							listener, refreshList));
		}
	}

	@Override
	protected void fetchPage(boolean showToastOnEmpty, String nextPageToken) {
		if (loadMoreRequest == null) {
			if (refreshRequest != null) {
				refreshRequest.cancel();
			}

			// The cursor is the last item's created time, and the keyword this list was made for
			// picks the posts whatever token the caller passes. With no items, no request is sent.
			if (!items.isEmpty()) {
				loadMoreCell.setLoading(true);
				// For example, with three items the created time of item index 2 is sent.
				Long page = items.get(items.size() - 1).getCreatedTime();
				loadMoreRequest = ApiClient.getInstance(context)
						.getProgramUgcPosts(keyword, page,
								new SearchLoadMoreCallback(this, context,
										showToastOnEmpty));
			}
		}
	}
}
