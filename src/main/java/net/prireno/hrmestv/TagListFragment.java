/*
 * Shows a paged post list in a pull-to-refresh view backed by a PagedTagAdapter. loadData builds
 * the adapter on first use, and each load or pull asks it to refresh. Tapping the load-more cell
 * fetches the next page, like taps go to the adapter, and a request code 0 result with data
 * removes an item.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

import net.prireno.hrmestv.view.LoadMoreCell;

public class TagListFragment extends BaseUgcListFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener, OnRefreshListener<ListView> {
	private PagedTagAdapter adapter;

	public static TagListFragment newInstance(ResultListener listener) {
		TagListFragment instance = new TagListFragment();
		instance.imageCache = listener;
		return instance;
	}

	@Override
	protected void loadData() {
		if (getActivity() != null) {
			if (adapter == null) {
				adapter = new PagedTagAdapter(getActivity(), this, listView,
						false);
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
		// The empty view shows at a count of 0 or 1 and hides from 2 upward.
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
			// A load-more cell at position 0 loads without the no-more-data toast; at any other
			// position an empty page raises it.
			if (position == 0) {
				adapter.fetchPage(false, null);
			} else {
				adapter.fetchPage(true, null);
			}
		}
	}
}
