/*
 * Shows the user's favorites in a pull-to-refresh list, opens the matching detail screen on a tap,
 * and offers share and unfavorite dialogs for each card. Loading goes through
 * FavoriteListAdapter's refresh, loadMore and reloadItems, and this fragment is the SimpleCallback
 * those calls and unfavorite report to; onComplete then reloads the rows and the empty state. The
 * host activity must implement ReadyListener, because it is cast to that type for each call. The
 * first load starts inside onCreateView.
 */
package net.prireno.hrmestv;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.FavoriteManager;
import net.prireno.hrmestv.account.SimpleCallback;
import net.prireno.hrmestv.card.Card;
import net.prireno.hrmestv.card.CardHolder;
import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.view.LoadMoreCell;

public class FavoriteListFragment extends Fragment implements
		AdapterView.OnItemClickListener,
		com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView>, SimpleCallback {

	/**
	 * Shown only while the favorite store holds no favorites.
	 */
	private View emptyView;
	private PullToRefreshListView pullListView;
	private ListView listView;
	private FavoriteListAdapter adapter;
	
	/**
	 * An Info without a detail opens nothing. Without a detail URL it opens the native
	 * InfoDetailActivity; with one it opens InfoDetailWebActivity, passing the URL and needCache
	 * set to false. Both screens receive the episode id and the Info serialized to JSON with Gson.
	 */
	private void openInfoDetail(Info info) {
		if (info.getDetail() != null) {
			com.google.gson.Gson gson = GsonUtils.gson();
			if (info.getDetail().getDetailUrl() == null) {
				Intent intent = new Intent(getActivity(),
						InfoDetailActivity.class);
				intent.putExtra("episodeId", info.getEpisodeId());
				intent.putExtra("info", gson.toJson(info));
				startActivity(intent);
			} else {

				Intent intent = new Intent(getActivity(),
						InfoDetailWebActivity.class);
				intent.putExtra("episodeId", info.getEpisodeId());
				intent.putExtra("info", gson.toJson(info));
				intent.putExtra("needCache", false);
				intent.putExtra("detailUrl", info.getDetail().getDetailUrl());
				startActivity(intent);
			}
		}
	}

	/**
	 * Called once a refresh, load more or unfavorite completes. The rows are re-read from the
	 * store and the empty view and load-more row are updated to match.
	 */
	@Override
	public void onComplete() {
		adapter.reloadItems();
		updateEmptyView();
	}
	/**
	 * The sender's tag must be a Card, and the share chooser opens for that card's Info.
	 */
	public void showEpisodeDialog(View sender) {
		Card card = (Card) sender.getTag();
		AccountManager.getSyncManager(getActivity())
				.findFavorite(card.getInfo()).getEpisodeId();
		ShareChooserDialog shareChooserDialog = new ShareChooserDialog(getActivity(),
				true, card.getInfo(), null, null, null, null);
		shareChooserDialog.show();
	}

	// 下拉刷新回调
	@Override
	public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
		// The adapter receives the pull view, the host activity as ReadyListener, and this
		// fragment, which is called back through onComplete.
		adapter.refresh(refreshView, (ReadyListener) getActivity(), this);

	}

	/**
	 * With zero favorites the empty view appears and the load-more row is hidden. Otherwise the
	 * empty view becomes INVISIBLE, which keeps its layout space, and the load-more row is shown.
	 */
	public void updateEmptyView() {
		if(AccountManager.getSyncManager(getActivity()).getFavoriteCount() == 0){
			emptyView.setVisibility(View.VISIBLE);
			adapter.setLoadMoreVisible(false);
		} else {
			emptyView.setVisibility(View.INVISIBLE);
			adapter.setLoadMoreVisible(true);
		}
	}
	
	/**
	 * The card's Info is matched against the favorite store so that unfavor receives the stored
	 * favorite's id. The negative button only closes the dialog, and only the positive button
	 * unfavors, reporting back through onComplete.
	 */
	public void showDeleteDialog(View sender){
		Card card = (Card) sender.getTag();
		final FavoriteManager favoriteStore = AccountManager
		.getSyncManager(getActivity());
		final Info infoInFavorites = favoriteStore.findFavorite(card.getInfo());
		android.app.AlertDialog dialog = new AlertDialog.Builder(getActivity())
				.create();
		dialog.setTitle(getResources().getString(R.string.cancel_favorite_account));
		dialog.setMessage(getResources().getString(R.string.cancel_favorite_dialog_msg));
		dialog.setButton(AlertDialog.BUTTON_NEGATIVE,
				getResources().getString(R.string.cancel_favorite_dialog_account),
				new AlertDialog.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		dialog.setButton(AlertDialog.BUTTON_POSITIVE,
				getResources().getString(R.string.cancel_favorite_dialog_cancel),
				new AlertDialog.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						favoriteStore.unfavorWithAction(infoInFavorites.getId(),
								(ReadyListener) getActivity(), FavoriteListFragment.this);
					}

		});
		dialog.show();

	}
	
	/**
	 * When request code 0 returns while the session is logged out, the host activity is closed.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0
				&& !AccountManager.getUserSession(getActivity())
						.isLoggedIn()) {
			getActivity().finish();
		}
	}

	/**
	 * The header and footer padding items are added before setAdapter, so the list wraps the
	 * adapter in a HeaderViewListAdapter. That adapter reports id -1 for the padding rows, which
	 * onItemClick relies on.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.fragment_favorite, container, false);
		emptyView = view.findViewById(R.id.view_list_empty);
		pullListView = (PullToRefreshListView) view
				.findViewById(R.id.layout_list_pullable);
		pullListView.setOnRefreshListener(this);
		listView = pullListView.getRefreshableView();
		listView.addHeaderView(inflater.inflate(R.layout.instance_padding_item,
				listView, false));
		listView.addFooterView(inflater.inflate(R.layout.instance_padding_item,
				listView, false));
		listView.setOnItemClickListener(this);
		adapter = new FavoriteListAdapter(getActivity(), listView);
		listView.setAdapter(adapter);
		// This listener returns false for every event, so all touches still reach the list.
		listView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		// The first load of the list starts here, through the same path a pull-to-refresh takes.
		onRefresh(pullListView);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Tapping the load-more cell fetches the next page, with the same completion callback as a
		// refresh.
		if (view instanceof LoadMoreCell) {
			adapter.loadMore(true, (ReadyListener) getActivity(), this);
		} else if (id >= 0) {
			CardHolder cardHolder = (CardHolder) adapter.getItem((int) id);
			openInfoDetail(cardHolder.getInfo());
		}
	}

	@Override
	public void onResume() {
		// The rows are re-read on every resume, so changes made to the favorite store while
		// another screen was on top appear here.
		super.onResume();
		adapter.reloadItems();
	}
	
}
