/*
 * Shows the signed-in user's duel history in a pull-to-refresh list with a load-more footer. The
 * DuelHistoryAdapter exists only when the session is logged in. It is refreshed on every resume
 * and on each pull, with this activity passed as both ListUpdateListener and ItemsCallback, so
 * updates come back through onListUpdated and toggle the empty-state view. Tapping a history row
 * sends that item as Gson JSON to DuelDetailActivity, and tapping the footer cell loads more.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

import net.prireno.hrmestv.app.AppLocator;
import net.prireno.hrmestv.app.UserSession;
import net.prireno.hrmestv.model.net.InstanceResponse;
import net.prireno.hrmestv.view.BaseActivity;
import net.prireno.hrmestv.view.LoadMoreCell;

public class SelfDuelHistoryActivity extends BaseActivity implements
		OnItemClickListener, OnRefreshListener<ListView>, ListUpdateListener,
		ItemsCallback {

	private PullToRefreshListView refreshListView;
	private View emptyView;
	private DuelHistoryAdapter adapter;
	private ListView listView;

	private void updateEmptyView() {
		// Two or fewer adapter items count as empty, so the empty view stays visible until a third
		// item is present.
		if (adapter.getCount() > 2) {
			emptyView.setVisibility(View.INVISIBLE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onListUpdated() {
		updateEmptyView();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (adapter != null) {
			adapter.refresh(refreshView, this, this);
		}
	}

	@Override
	public void onHistoryRequested() {
		AppLocator.loadHistory(this, 0, false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_self_history);
		emptyView = findViewById(R.id.empty_text);
		refreshListView = (PullToRefreshListView) findViewById(R.id.history_list);
		refreshListView.setOnRefreshListener(this);
		listView = refreshListView.getRefreshableView();
		View footView = LayoutInflater.from(this).inflate(
				R.layout.list_item_refresh, listView, false);
		// The footer is added before setAdapter, which older Android versions require for footers
		// to appear.
		listView.addFooterView(footView);
		listView.setOnItemClickListener(this);
		UserSession session = AppLocator.from(this).getUserSession();
		// The adapter is created only for a logged-in user. onResume, refresh and the footer
		// check for null.
		if (session.isLoggedIn()) {
			adapter = new DuelHistoryAdapter(this, listView, session.getUser());
			listView.setAdapter(adapter);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (view instanceof LoadMoreCell) {
			if (adapter != null) {
				adapter.loadMore(true, this);
			}
		} else if (position > 1){
			if(this == null){
				return;
			}
    		com.google.gson.Gson gson = new com.google.gson.Gson();
    		InstanceResponse response = (InstanceResponse) adapter.getItem(position - 1);
    		Intent intent = new Intent(this, DuelDetailActivity.class);
			// The item travels as a JSON string, so DuelDetailActivity has to parse it back as
			// InstanceResponse.
			intent.putExtra("instance", gson.toJson(response));
			startActivity(intent);
    	}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshing on every resume also runs on first start and reloads the list after returning
		// from a detail screen.
		if (adapter != null) {
			adapter.refresh(refreshListView, this, this);
		}
	}
}
