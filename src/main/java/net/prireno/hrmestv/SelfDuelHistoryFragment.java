/*
 * Lists the logged-in user's duel history in a pull-to-refresh list with a footer row, and serves
 * as its own ready and refresh listener. Each resume while logged in gives the adapter the current
 * username and reloads. Each resume while logged out clears that name and the rows and shows a
 * login prompt. A tap on a load-more cell pages forward, a tap on a history row opens its detail
 * screen, and a login-required report opens the login dialog.
 */
package net.prireno.hrmestv;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.IOException;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.model.net.InstanceResponse;
import net.prireno.hrmestv.util.GzipUtils;
import net.prireno.hrmestv.view.LoadMoreCell;

public class SelfDuelHistoryFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener,
	 com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView>, ListRefreshListener, ReadyListener {
	
	private PullToRefreshListView refreshListView;
	ListView listView;
	private DuelHistoryListAdapter adapter;
	private View emptyView;
	private View loginPromptView;
	private TextView loginPromptText;
	int scrollMark;
	/**
	 * Static and shared by all instances; each newInstance call replaces it, and
	 * SelfDuelHistoryScrollListener reads it from the class.
	 */
	static ResultListener duelType;
    boolean scrolling = false;
    int scrollPosition = 0;

	public static SelfDuelHistoryFragment newInstance(ResultListener type) {
		SelfDuelHistoryFragment fragment = new SelfDuelHistoryFragment();
		duelType = type;
		return fragment;
	}

	/* Internal methods */
	
	private void updateEmptyView(int type) {
		// With type 0, the empty view shows only when there are 2 or fewer rows; any other type
		// hides it. For example, count 2 with type 0 shows it, while count 5, or type 1 with any
		// count, hides it.
		if ((adapter.getCount() > 2 && type == 0) || type != 0) {
			emptyView.setVisibility(View.INVISIBLE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
	}
	
	/* Actions */
	
	private void goToLogin() {
		Intent intentLogin = new Intent(getActivity(), SelectLoginActivity.class);
		startActivityForResult(intentLogin, 3);
		getActivity().overridePendingTransition(R.anim.push_in_bottom, R.anim.push_out_bottom_noalpha);
	}

	/* Overridden methods and callback implementations */
	
	@Override
	public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
		if (getActivity() != null) {
			adapter.refresh(refreshView, this, this);
		}
	}
	
	@Override
	public void onLoginRequired() {
		AccountManager.showLoginDialog(getActivity(), 0, false);
		// Passing 1 hides the empty view whatever the row count.
		updateEmptyView(1);
	}
	
	@Override
	public void onDataChanged(int type) {
		updateEmptyView(type);
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.login_button:
				goToLogin();
				break;
			default:
				break;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_self_duel_history, container, false);
		
		emptyView = view.findViewById(R.id.empty);
		refreshListView = (PullToRefreshListView) view.findViewById(R.id.refresh_instance_history_list_view);
		refreshListView.setOnRefreshListener(this);
		listView = refreshListView.getRefreshableView();
		listView.addFooterView(inflater.inflate(R.layout.list_header_footer, listView, false));
		listView.setOnItemClickListener(this);
		loginPromptView = view.findViewById(R.id.login_prompt_layout);
		loginPromptText = (TextView) view.findViewById(R.id.login_prompt_text);
		view.findViewById(R.id.login_button).setOnClickListener(this);
		
		String username = null;
		final AccountStore userSession = AccountManager.getInstance(getActivity()).getUserSession();
		// No load starts here; the first refresh waits for onResume.
		if (getActivity() != null) {
			if (userSession.isLoggedIn()) {
				// A logged-out user gives the adapter a null name.
				username = userSession.getUsername();
			}
			adapter = new DuelHistoryListAdapter(getActivity(), listView, username);
			listView.setAdapter(adapter);
		}
		listView.setOnScrollListener(new SelfDuelHistoryScrollListener(this));
		return view;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (view instanceof LoadMoreCell) {
			adapter.loadMore(true, this);
		} else if (position > 1 && id >= 0) {
			if (getActivity() != null) {
				// Uses a default Gson, not GsonUtils.gson() as MyDuelFragment does.
				final com.google.gson.Gson gson = new com.google.gson.Gson();
				final InstanceResponse instance = (InstanceResponse) adapter.getItem(position - 1);
				final Intent intent = new Intent(getActivity(), DuelDetailActivity.class);
				try {
					intent.putExtra("instance", GzipUtils.gzipCompress(gson.toJson(instance)));
				} catch (final IOException e) {
					Log.e("PRIRENO_DEBUG", "SelfDuelHistoryActivity onclick item compress exception");
				}
				// Started without a result, so the detail screen cannot remove rows here as it
				// does in MyDuelFragment.
				startActivity(intent);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		final AccountStore account = AccountManager.getInstance(getActivity()).getUserSession();
		if (getActivity() != null) {
			if (account.isLoggedIn()) {
				loginPromptView.setVisibility(View.INVISIBLE);
				if (adapter != null) {
					adapter.setUserName(account.getUsername());
					// Reloads on every resume while logged in, including after returning from
					// login or a detail screen.
					adapter.refresh(refreshListView, this, this);
				}
			} else {
				if (adapter != null) {
					adapter.setUserName(null);
					adapter.clear();
				}
				emptyView.setVisibility(View.INVISIBLE);
				loginPromptView.setVisibility(View.VISIBLE);
				loginPromptText.setText(getString(R.string.login_prompt_text_duel_history));
			}
		}
	}
}
