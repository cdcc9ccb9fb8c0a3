/*
 * Shows a user's duel history in a list under the host profile header. onCreateView adds a blank
 * header row as tall as the profile header, hooks up a scroll listener and starts the first
 * history load. scrollToOffset lets the host move the list to match its header. Tapping an avatar
 * or accept opens a detail or popup activity with the gzip-compressed item, and their request code
 * 4 results may remove the item through the adapter.
 */
package net.prireno.hrmestv;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Space;

import java.io.IOException;

import net.prireno.hrmestv.model.net.InstanceResponse;
import net.prireno.hrmestv.util.GzipUtils;
import net.prireno.hrmestv.view.LoadMoreCell;

public class UserActivityFragment extends Fragment implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		ListRefreshListener {
	/**
	 * Read from the fragment arguments set by newInstance.
	 */
	private String username;
	private ListView listView;
	private View emptyView;
	private DuelHistoryListAdapter adapter;

	public static UserActivityFragment newInstance(String username) {
		UserActivityFragment instance = new UserActivityFragment();
		Bundle args = new Bundle();
		args.putString("username", username);
		instance.setArguments(args);
		return instance;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (getArguments() != null) {
			// Without arguments, username stays null and is passed to the adapter as null.
			username = getArguments().getString("username");
		}
		View rootView = inflater.inflate(R.layout.fragment_user_activity,
				container, false);
		emptyView = rootView.findViewById(R.id.empty_panel);
		listView = (ListView) rootView.findViewById(R.id.listview);

		// The host activity must be a UserProfileActivity. getHeaderHeight returns the header height
		// used for the spacer below.
		int headerHeight = ((UserProfileActivity) getActivity()).getHeaderHeight();

		// blank header that leaves room for the profile header above the list
		Space space = new Space(getActivity());
		// -1 is MATCH_PARENT; for example, a 300 px header gives a full-width spacer 300 px tall.
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(-1,
				headerHeight);
		space.setLayoutParams(params);
		listView.addHeaderView(space);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(new UserActivityScrollListener(this,
				headerHeight));

		adapter = new DuelHistoryListAdapter(getActivity(), listView,
				username, this);
		listView.setAdapter(adapter);
		// The host must also implement ReadyListener, or this cast throws.
		adapter.loadHistory((ReadyListener) getActivity(), this);
		return rootView;
	}

	/**
	 * When the first visible row is the spacer at position 0, v is that row; otherwise v stays
	 * null. With direction true, the list is only pulled up to -offset when the spacer sits lower
	 * than that: offset 120 with top -50 scrolls to -120, but top -200 does nothing. With
	 * direction false, the top is set to -offset whenever the spacer is gone or its top differs.
	 */
	public void scrollToOffset(int offset, boolean direction) {
		View v = null;
		if (listView.getFirstVisiblePosition() == 0) {
			v = listView.getChildAt(0);
		}
		if (direction) {
			if ((v != null) && (v.getTop() > -offset)) {
				listView.setSelectionFromTop(0, -offset);
			}
		} else if ((v == null) || (v.getTop() != -offset)) {
			listView.setSelectionFromTop(0, -offset);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// -1 is RESULT_OK, and 4 is the request code used by openDetail and openPopup; an item is
		// removed unless notEnoughBalance came back true.
		if ((resultCode == -1) && (requestCode == 4)) {
			if ((adapter != null)
					&& (!data.getBooleanExtra("notEnoughBalance", false))) {
				adapter.removeData(data, this);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if ((view instanceof LoadMoreCell)) {
			adapter.loadMore(true, (ReadyListener) getActivity());
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_user_activity_left_avatar:
			openDetail(view);
			break;
		case R.id.ll_accept:
			openPopup(view);
			break;
		}
	}

	/**
	 * Puts the tapped item under "instance" as converter.toJson's output, gzip-compressed. On
	 * IOException the activity still opens, just without that extra.
	 */
	private void openDetail(View view) {
		com.google.gson.Gson converter = new com.google.gson.Gson();
		InstanceResponse instance = (InstanceResponse) view.getTag();
		Intent intent = new Intent(getActivity(), DuelDetailActivity.class);
		try {
			intent.putExtra("instance",
					GzipUtils.gzipCompress(converter.toJson(instance)));
		} catch (IOException ex) {
			Log.e("PRIRENO_DEBUG",
					"UserActivityGameFragment onClickOuterView compress exception");
		}

		// Request code 4 routes the result to onActivityResult's removal step.
		startActivityForResult(intent, 4);
	}

	private void openPopup(View view) {
		com.google.gson.Gson converter = new com.google.gson.Gson();
		InstanceResponse instance = (InstanceResponse) view.getTag();
		Intent intent = new Intent(getActivity(), DuelPopupActivity.class);
		try {
			intent.putExtra("instance",
					GzipUtils.gzipCompress(converter.toJson(instance)));
		} catch (IOException exception) {
			Log.e("PRIRENO_DEBUG",
					"UserActivituGameFragment onClickAccept compress exception");
		}

		// Along with the instance, the popup gets the change-duel-state method and the accept type.
		intent.putExtra(DuelPopupActivity.EXTRA_QUEST_METHOD,
				DuelPopupActivity.VALUE_CHANGE_DUEL_STATE);
		intent.putExtra(DuelPopupActivity.EXTRA_DUEL_TYPE,
				DuelPopupActivity.VALUE_ACCEPT);

		startActivityForResult(intent, 4);
	}

	private void updateEmptyView() {
		// The empty view shows at a count of 2 or less; a count of 3 hides it.
		emptyView.setVisibility(adapter.getCount() > 2 ? View.INVISIBLE
				: View.VISIBLE);
	}

	@Override
	public void onDataChanged(int itemCount) {
		updateEmptyView();
	}

	public void refresh() {
		// Does nothing before onCreateView has built the adapter.
		if (adapter != null) {
			adapter.loadHistory((ReadyListener) getActivity(), this);
		}
	}
}
