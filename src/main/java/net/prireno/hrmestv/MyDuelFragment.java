/*
 * Lists the user's duels in a pull-to-refresh list with a header and a footer row, reloading
 * through the adapter on create, on pull and from reloadData. A tap on a load-more cell pages the
 * adapter. A tap on a duel with status 2 or 4 first checks it with the server and then opens a
 * popup; a tap on any other duel opens its detail screen. Both screens use request code 4, and an
 * OK result removes data from the adapter. Logged-out users see a login prompt, and a pending
 * check is canceled in onStop.
 */
package net.prireno.hrmestv;

import android.app.Activity;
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
import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.net.InstanceResponse;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.ProgressRequest;
import net.prireno.hrmestv.util.GzipUtils;
import net.prireno.hrmestv.view.LoadMoreCell;

public class MyDuelFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, 
		com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView>, ListRefreshListener {
	
	PullToRefreshListView refreshListView;
	ListView listView;
	private DuelListAdapter adapter;
	private View emptyView;
    private View loginPromptView;
    private TextView loginPromptText;
    /**
     * Non-null only while a duel check runs; checkDuelStatus refuses to start a second check until
     * DuelCheckCallback clears it.
     */
    ProgressRequest<?> pendingRequest;
	/**
	 * MyDuelScrollListener reads and writes these three fields and feeds them back into
	 * AppUtils.handleListScroll on every scroll.
	 */
	int scrollMark;
	boolean scrolling = false;
    int scrollPosition = 0;
    /**
     * Static, so each newInstance call replaces the listener for every instance, and the scroll
     * listener reads it from the class.
     */
    static ResultListener duelType;
	
	public static MyDuelFragment newInstance(ResultListener type) {
		MyDuelFragment fragment = new MyDuelFragment();
		duelType = type;
		return fragment;
	}
	
	/* Internal methods */
	
	private void checkDuelStatus(InstanceResponse instance) {
		// Taps made while a check is pending are ignored.
		if (pendingRequest == null) {
			// Status 2 selects the check action and status 4 the refund action. Any other status
			// would send null, but onItemClick only calls this method for 2 or 4.
			String action = null;
			if(instance.getStatus() == 2) {
				action = DuelPopupActivity.VALUE_CHECK;
			} else if (instance.getStatus() == 4) {
				action = DuelPopupActivity.VALUE_REFUND;
			}
			pendingRequest = ApiClient.getInstance(getActivity()).getDuelInstance(action, instance.getId(), new DuelCheckCallback(this));
			// Posting puts the progress popup on the list view's queue, so it shows after the
			// request has been stored in pendingRequest.
			refreshListView.post(new DuelPopupRunnable(this));
		}
	}
	
	private void updateEmptyView() {
		// The empty view hides only when the adapter reports two or more rows; a count of 0 or 1
		// shows it.
		if (adapter.getCount() > 1) {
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
	
	/* Friend interface*/
	
	public void reloadData() {
		if (getActivity() != null) {
			// The host activity is cast to ReadyListener, so it must implement that interface or
			// this throws ClassCastException.
			adapter.refresh(refreshListView, (ReadyListener) getActivity(), this);
		}
	}
	
	/* Overridden methods and callback implementations */
	
	@Override
	public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
		if (getActivity() != null) {
			adapter.refresh(refreshView, (ReadyListener) getActivity(), this);
		}
	}
	
	@Override
	public void onDataChanged(int type) {
		updateEmptyView();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
			case Activity.RESULT_OK:
				// Only code 4 with RESULT_OK removes data. Login results (code 3) and canceled
				// results change nothing here.
				if (requestCode == 4 && adapter != null) {
					adapter.removeData(data, this);
				}
				break;
			default:
				// DO NOTHING
				break;
		}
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
		final View view = inflater.inflate(R.layout.fragment_my_duel, container, false);
		
		emptyView = view.findViewById(R.id.empty);
		refreshListView = (PullToRefreshListView) view.findViewById(R.id.refresh_duel_result_list_view);
		refreshListView.setOnRefreshListener(this);
		listView = refreshListView.getRefreshableView();
		// The header and footer shift list positions by one. onItemClick looks items up by id and
		// skips negative ids, which ListView gives header and footer rows.
		listView.addHeaderView(inflater.inflate(R.layout.list_header_footer, listView, false));
		listView.addFooterView(inflater.inflate(R.layout.list_header_footer, listView, false));
		listView.setOnItemClickListener(this);
		loginPromptView = view.findViewById(R.id.login_prompt_layout);
		loginPromptText = (TextView) view.findViewById(R.id.login_prompt_text);
		view.findViewById(R.id.login_button).setOnClickListener(this);
		// The adapter exists only while the fragment is attached, so the first refresh below
		// checks for it.
		if (getActivity() != null) {
			adapter = new DuelListAdapter(getActivity(), listView);
			listView.setAdapter(adapter);
		}
		listView.setOnScrollListener(new MyDuelScrollListener(this));

		if (adapter != null) {
			adapter.refresh(refreshListView, (ReadyListener) getActivity(), this);
		}
		return view;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (view instanceof LoadMoreCell) {
			if (getActivity() != null) {
				// A load-more cell at position 0 passes false; one at any other position passes
				// true.
				if (position == 0) {
					adapter.loadMore(false, (ReadyListener) getActivity());
				} else {
					adapter.loadMore(true, (ReadyListener) getActivity());
				}
			}
		} else if (id >= 0) {
			final com.google.gson.Gson gson = GsonUtils.gson();
			final InstanceResponse instance = (InstanceResponse) adapter.getItem((int) id);
			if (getActivity() != null) {
				// Duels with status 2 or 4 need a server reply before a screen opens. Other duels
				// send their own data straight to the detail screen.
				if(instance.getStatus() == 2 || instance.getStatus() == 4) {
					checkDuelStatus(instance);
				} else {
					Intent intent = new Intent(getActivity(), DuelDetailActivity.class);
					try {
						intent.putExtra("instance", GzipUtils.gzipCompress(gson.toJson(instance)));
					} catch (final IOException e) {
						Log.e("PRIRENO_DEBUG", "MyDuelFragment onclick item compress exception");
					}
					startActivityForResult(intent, 4);
				}
			}
		}
	}
	
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
        	// When logged in, resume only hides the prompt and does not reload. When logged out,
        	// it clears the rows and hides the empty view so that only the prompt shows.
        	final boolean isLoggedIn = AccountManager.getUserSession(getActivity()).isLoggedIn();
            if(isLoggedIn) {
                loginPromptView.setVisibility(View.INVISIBLE);
            } else {
            	adapter.clear();
	            emptyView.setVisibility(View.INVISIBLE);
	            loginPromptView.setVisibility(View.VISIBLE);
	            loginPromptText.setText(getString(R.string.login_prompt_text_my_duel));
            }
        }
    }
    
    @Override
    public void onStop() {
    	super.onStop();
    	// Only a duel check is held here; list loads are started through the adapter.
    	if (pendingRequest != null) {
    		pendingRequest.cancel();
    	}
    }
}
