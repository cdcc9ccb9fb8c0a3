/*
 * Loads posts only by appending through fetchPage, with one request at a time held in loadRequest
 * until TimelineLoadCallback clears it. Its refreshData does nothing. Each request carries the
 * caller's token and, as cursor, the created time of the last item.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.IPullToRefresh;

import net.prireno.hrmestv.network.ApiClient;

public class TimelineAdapter extends UgcPostAdapter {
	ListRefreshListener scrollTarget;
	Request<?> loadRequest;
	private String keyword;

	public TimelineAdapter(Context context, View.OnClickListener listener,
			ListView listView, String keyword, ListRefreshListener scrollTarget,
			boolean direction) {
		super(context, listener, listView, direction);
		this.keyword = keyword;
		this.scrollTarget = scrollTarget;
	}

	@Override
	protected String getNextPageToken() {
		return keyword;
	}

	@Override
	protected void refreshData(IPullToRefresh<ListView> refreshList,
			ListRefreshListener listener) {
	}

	@Override
	protected void fetchPage(boolean showToastOnEmpty, String nextPageToken) {
		if (loadRequest == null) {
			loadMoreCell.setLoading(true);
			// No items gives a null cursor for the first load; otherwise the last item's created
			// time is sent.
			Long page = null;
			if (!items.isEmpty()) {
				page = items.get(items.size() - 1).getCreatedTime();
			}
			loadRequest = ApiClient.getInstance(context).getTagUgcPosts(
					nextPageToken, page,
					new TimelineLoadCallback(this, context, showToastOnEmpty));
		}
	}
}
