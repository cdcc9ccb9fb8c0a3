/*
 * Hosts the point history list in a pull-to-refresh view with a header and a scroll-to-top button.
 * When the session is logged in at creation it makes a PointHistoryAdapter, starts its first
 * refresh and attaches it; later pulls call refresh again. As ListRefreshListener, onDataChanged
 * shows either the header or the empty view, and taps on the load-more cell fetch the next page.
 * The hosting activity must implement ReadyListener.
 */
package net.prireno.hrmestv;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.view.LoadMoreCell;

public class PointHistoryFragment extends Fragment implements
		AdapterView.OnItemClickListener,
		com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView>,
		ListRefreshListener {
	
	private ListView listView;
	View headerView;
	private View emptyView;
	View scrollToTopButton;
	
	private PullToRefreshListView refreshListView;
	private PointHistoryAdapter adapter;
	
	private void updateEmptyState() {
		// Above 1 because the count includes the load-more cell; a count of 1 means no points.
		if (adapter.getCount() > 1) {
			emptyView.setVisibility(View.INVISIBLE);
			headerView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
			headerView.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
		// No adapter exists when the user was logged out at creation; completing at once stops the
		// pull indicator.
		if (adapter == null) {
			refreshView.onRefreshComplete();
			return;
		}
		adapter.refresh(refreshView,
				(ReadyListener)getActivity(), this);
	}
	
	@Override
	public void onDataChanged(int size) {
		updateEmptyState();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(
				R.layout.fragment_point_history, container, false);
		
		emptyView = root.findViewById(R.id.empty_view);
		
		refreshListView = (PullToRefreshListView)root.findViewById(R.id.pull_to_refresh_listview);
		refreshListView.setOnRefreshListener(this);
		
		listView = refreshListView.getRefreshableView();
		headerView = inflater.inflate(R.layout.consumption_list_header, listView, false);
		// Hidden until updateEmptyState finds points.
		headerView.setVisibility(View.INVISIBLE);
		((TextView)headerView.findViewById(R.id.txt_list_header)).setText(getString(R.string.point_header_today));
		listView.addHeaderView(headerView);
		listView.addFooterView(inflater.inflate(R.layout.swipe_list_header, listView, false));
		listView.setOnItemClickListener(this);
		
		if (getActivity() != null) {
			AccountStore store = AccountManager.getInstance(
                    getActivity()).getUserSession();
			// Logged out, no adapter is set.
			if (store.isLoggedIn()) {
				adapter = new PointHistoryAdapter(getActivity(), listView,
						store.getUsername());
		        if (adapter != null) {
		        	adapter.refresh(refreshListView,
		        			(ReadyListener)getActivity(), this);
		        }
			    listView.setAdapter(adapter);
			}
		}
		
		scrollToTopButton = root.findViewById(R.id.scroll_to_top_button);
		// The listener reads scrollToTopButton and headerView, so both are assigned before it is
		// attached.
		listView.setOnScrollListener(new LoadMoreScrollListener(this));
		
		return root;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The load-more cell is matched by type rather than by position, since the header shifts
		// the list's positions.
		if (view instanceof LoadMoreCell) {
			adapter.loadMore(true, (ReadyListener)getActivity());
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
}
