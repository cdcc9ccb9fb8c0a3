/*
 * Loads a post list by page number, keeping at most one refresh request and one load-more request
 * in fields. Starting either request cancels the other. A repeat call is a no-op while its own
 * request is still running, until its callback clears the field. TagRefreshCallback replaces the
 * items and sets page to 1, while TagLoadMoreCallback appends and advances page.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.IPullToRefresh;

import net.prireno.hrmestv.network.ApiClient;

public class PagedTagAdapter extends UgcPostAdapter {
	/**
	 * Page number sent by fetchPage; only the two callbacks change it.
	 */
	int page = 1;
	Request<?> loadMoreRequest;
	Request<?> refreshRequest;

	public PagedTagAdapter(Context context, View.OnClickListener listener,
			ListView listView, boolean direction) {
		super(context, listener, listView, direction);
	}

	@Override
	protected String getNextPageToken() {
		return null;
	}

	@Override
	protected void refreshData(IPullToRefresh<ListView> refreshList,
			ListRefreshListener listener) {
		if (refreshRequest == null) {
			if (loadMoreRequest != null) {
				loadMoreRequest.cancel();
			}

			refreshRequest = ApiClient.getInstance(context).getUgcPosts(true,
					null, null, new TagRefreshCallback(this, context, listener,
							refreshList));
		}
	}

	@Override
	protected void fetchPage(boolean showToastOnEmpty, String nextPageToken) {
		if (loadMoreRequest == null) {
			if (refreshRequest != null) {
				refreshRequest.cancel();
			}

			loadMoreCell.setLoading(true);
			loadMoreRequest = ApiClient.getInstance(context).getUgcPosts(true,
					null, page, new TagLoadMoreCallback(this, context,
							showToastOnEmpty));
		}
	}
}
