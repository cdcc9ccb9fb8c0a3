/*
 * Feeds a ListView with the signed-in user's favorites, one card per entry, followed by a single
 * load-more cell in the last row. A pull-to-refresh fetches the first page, replaces the stored
 * favorites and rebuilds the cards from the store. Load-more fetches the page after the last shown
 * id and appends it to both the store and the list. The two requests exclude each other: each
 * cancels the other's pending request before starting, and each pending field is cleared in
 * onFinish. Building the row for the last favorite starts a load-more by itself.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.FavoriteManager;
import net.prireno.hrmestv.account.SimpleCallback;
import net.prireno.hrmestv.card.CardHolder;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.CancelableToastRequest;
import net.prireno.hrmestv.view.LoadMoreCell;

public class FavoriteListAdapter extends BaseAdapter {

	Context context;
	List<CardHolder> items;
	/**
	 * Non-null only while a refresh request is in flight; refresh ignores new calls until onFinish
	 * clears it.
	 */
	com.android.volley.Request<?> pendingRefresh;
	/**
	 * Holds the load-more request the same way, so loadMore starts nothing while this is set.
	 */
	com.android.volley.Request<?> pendingLoadMore;
	FavoriteManager favoriteStore;
	LoadMoreCell loadMoreCell;

	public FavoriteListAdapter(Context context, ListView listView) {
		this.context = context;
		items = new ArrayList<CardHolder>();
		favoriteStore = AccountManager.getSyncManager(context);
		// Inflated once, with the list as parent only for layout parameters since attachToRoot is
		// false; the same cell is returned for every last row.
		loadMoreCell = (LoadMoreCell) LayoutInflater.from(context).inflate(
				R.layout.instance_load_more_cell, listView, false);
	}


	private View getItemView(int position, ViewGroup parent) {
		CardHolder item = (CardHolder) getItem(position);
		// This row sits just before the load-more cell, so it is the last favorite, and showing it
		// fetches the next page with no toast or callbacks. With 3 favorites getCount is 4, so
		// position 2 triggers it.
		if (position == getCount() - 2) {
			loadMore(false, null, null);
		}
		return item.createView(context, null, parent);
	}

	private FavoriteItemType getItemType(int position) {
		if (position == getCount() - 1) {
			return FavoriteItemType.LOAD_MORE_END;
		}
		return FavoriteItemType.FAVORITE;
	}

	private void finishLoading(ReadyListener readyListener) {
		readyListener.onLoginRequired();
	}

	private View getLoadMoreView() {
		// getCount is at least 1 because of the cell itself, so the cell shows only when at least
		// one favorite exists.
		loadMoreCell.setVisibility(getCount() > 1 ? View.VISIBLE
				: View.INVISIBLE);
		return loadMoreCell;
	}

	public void reloadItems() {
		List<Info> infoList = favoriteStore.getFavorites();
		items.clear();
		for (Info infoItem : infoList) {
			Info infoInFavorites = favoriteStore.findFavoriteId(infoItem
					.getId());
			// Only entries that the store still finds by id become cards.
			if (infoInFavorites != null) {
				items.add(new CardHolder(infoItem));
			}
		}
		notifyDataSetChanged();
	}

	public void refresh(final com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView, 
			final ReadyListener readyListener, final SimpleCallback callback) {
		if (pendingRefresh == null) {
			if (pendingLoadMore != null) {
				pendingLoadMore.cancel();
			}
			// Signed-out users get no request, and the spinner is just closed after 300 ms.
			if (!AccountManager.getUserSession(context).isLoggedIn()) {
				refreshView.getRefreshableView().postDelayed(new Runnable() {
					@Override
					public void run() {
						refreshView.onRefreshComplete();
					}
				}, 300);
			} else {
				loadMoreCell.setLoading(true);
				pendingRefresh = ApiClient.getInstance(context)
						.getFavoriteInfos(AccountManager.getUserSession(context),
								null, null, new CancelableToastRequest<List<Info>>(
										context) {

									@Override
									public void onSuccess(List<Info> items) {
										List<Info> itemsToAdd = new ArrayList<Info>();
										for (Info item : items) {
											itemsToAdd.add(item);
										}
										// The fetched first page replaces everything stored, and
										// reloadItems then rebuilds the cards from the store.
										// callback is called with no null check, so it must be
										// supplied here.
										favoriteStore.setFavorites(itemsToAdd);
										reloadItems();
										callback.onComplete();
									}

									@Override
									public void onFinish() {
										pendingRefresh = null;
										refreshView
												.getRefreshableView()
												.postDelayed(
														new Runnable() {
															@Override
															public void run() {
																refreshView.onRefreshComplete();
																loadMoreCell
																		.setLoading(false);
															}
														}, 300);
									}
									@Override
									public boolean isCanceled() {
										// Each query notifies readyListener through
										// onLoginRequired and reports true.
										finishLoading(readyListener);
										return true;
									}
								});
			}
		}
	}

	public void setLoadMoreVisible(boolean visible) {
		loadMoreCell.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public void loadMore(final boolean showEmptyToast,
			final ReadyListener readyListener,final SimpleCallback callback) {
		if (pendingLoadMore == null
				&& AccountManager.getUserSession(context).isLoggedIn()) {
			if (pendingRefresh != null) {
				pendingRefresh.cancel();
			}
			loadMoreCell.setLoading(true);
			// The id of the last shown favorite is the cursor for the next page. It is null when
			// the list is empty, as on a first load.
			String lastId = items.isEmpty() ? null : items.get(
					items.size() - 1).getInfo().getId();
			pendingLoadMore = ApiClient.getInstance(context)
					.getFavoriteInfos(
							AccountManager.getUserSession(context),
							lastId,
							null,
							new CancelableToastRequest<List<Info>>(context) {
								@Override
								public void onSuccess(List<Info> items) {
									if (!items.isEmpty()) {
										List<Info> itemsToAdd = new ArrayList<Info>();
										for (Info item : items) {
											itemsToAdd.add(item);
										}
										favoriteStore.addFavorites(itemsToAdd);
										for (Info item : itemsToAdd) {
											// The parameter items shadows the field, so the
											// adapter's card list is reached through
											// FavoriteListAdapter.this.
											FavoriteListAdapter.this.items
													.add(new CardHolder(item));
										}

										notifyDataSetChanged();
									}
									// An empty page means there are no more favorites, and the
									// toast appears only when the caller asked for it.
									if (showEmptyToast && items.size() == 0)
										Toast.makeText(
												FavoriteListAdapter.this.context,
												R.string.prompt_no_more_content,
												Toast.LENGTH_SHORT).show();
									if(callback != null){
										callback.onComplete();
									}
								}

								@Override
								public void onFinish() {
									// Clearing the field lets the next loadMore call start a
									// request.
									pendingLoadMore = null;
									loadMoreCell.setLoading(false);
								}

								@Override
								public boolean isCanceled() {
									if (readyListener != null) {
										finishLoading(readyListener);
									}
									return true;
								}
							});
		}
	}

	@Override
	public int getCount() {
		// One extra row holds the load-more cell, so an empty list still has a count of 1.
		return items.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		switch (getItemType(position)) {
		case FAVORITE:
			return items.get(position);
		case LOAD_MORE_END:
			return null;
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The id equals the position, which FavoriteListFragment casts back to an index.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return getItemType(position).ordinal();
	}

	@Override
	public int getViewTypeCount() {
		// Matches the ordinals returned by getItemViewType, so each view type falls in 0 to count
		// minus 1.
		return FavoriteItemType.values().length;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		switch (getItemType(position)) {
		case FAVORITE:
			return getItemView(position, parent);
		case LOAD_MORE_END:
			return getLoadMoreView();
		}
		return null;
	}
}
