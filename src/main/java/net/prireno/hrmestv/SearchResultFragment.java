/*
 * Shows posts matching a keyword in a pull-to-refresh list backed by a SearchResultAdapter. The
 * keyword travels in the fragment arguments. loadData builds the adapter once, and each load or
 * pull asks it to refresh. Tapping the load-more cell fetches more posts, like taps go to the
 * adapter, and a request code 0 result removes an item.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

import net.prireno.hrmestv.view.LoadMoreCell;

public class SearchResultFragment extends BaseUgcListFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener, OnRefreshListener<ListView> {
	private SearchResultAdapter adapter;

	/**
	 * Keeps the listener in imageCache and the keyword under "keyword", which loadData reads when
	 * it builds the adapter.
	 */
	public static SearchResultFragment newInstance(ResultListener listener,
			String keyword) {
		SearchResultFragment instance = new SearchResultFragment();
		instance.imageCache = listener;
		Bundle args = new Bundle();
		args.putString("keyword", keyword);
		instance.setArguments(args);
		return instance;
	}

	@Override
	protected void loadData() {
		if (getActivity() != null) {
			if (adapter == null) {
				adapter = new SearchResultAdapter(getActivity(), this,
						listView, getArguments().getString("keyword"), false);
				listView.setAdapter(adapter);
				adapter.refreshData(refreshList, this);
			} else {
				adapter.refreshData(refreshList, this);
			}
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (adapter != null) {
			adapter.refreshData(refreshList, this);
		}
	}

	@Override
	protected void reloadData() {
		// The empty view shows when the adapter reports one row or none: a count of 1 shows it,
		// and 2 hides it.
		emptyView.setVisibility(adapter.getCount() > 1 ? View.INVISIBLE
				: View.VISIBLE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 0 && adapter != null && data != null) {
			adapter.removeResultItem(data, this);
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.layout_like:
			adapter.onLikeClicked(view, 1);
			break;
		default:
			super.onClick(view);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (view instanceof LoadMoreCell && getActivity() != null) {
			// At position 0 an empty reply stays silent; elsewhere it shows the no-more-data
			// toast. The null token is ignored, as the adapter pages by its own keyword.
			if (position == 0) {
				adapter.fetchPage(false, null);
			} else {
				adapter.fetchPage(true, null);
			}
		}
	}
}
