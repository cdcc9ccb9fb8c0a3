/*
 * Backs a list of the signed-in user's duels plus one footer row, a load-more cell created once
 * and reused. refresh fetches page 0 and replaces the list; loadMore fetches the current page and
 * appends it. Each keeps its in-flight request in a field that its callback clears, and starting
 * one cancels the other. Binding the last duel prefetches when more exist, and three tables
 * indexed by duel status choose each row's status texts and icon.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.net.CreatorCompetitorResponse;
import net.prireno.hrmestv.model.net.InstanceResponse;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.util.GzipUtils;
import net.prireno.hrmestv.view.LoadMoreCell;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class DuelListAdapter extends BaseListAdapter {
  /**
   * The three tables are parallel and indexed by instance status, so a status must lie in 0 to 5.
   */
  private final static int[] statusTextIds = new int[]{
      R.string.duel_status_ready,
      R.string.duel_status_pending,
      R.string.duel_status_live,
      R.string.duel_status_live,
      R.string.duel_status_win,
      R.string.duel_status_win,
  };

  private final static int[] statusIconIds = new int[]{
      R.drawable.ic_f_duel_status_ready,
      R.drawable.ic_f_duel_status_pending,
      R.drawable.ic_f_duel_status_live,
      R.drawable.ic_f_duel_status_live,
      R.drawable.ic_f_duel_status_win,
      R.drawable.ic_f_duel_status_win,
  };

  /**
   * Read only for statuses 2 and above; statuses 0 and 1 show a deadline instead.
   */
  private final static int[] statusLabelIds = new int[]{
      R.string.duel_status_end,
      R.string.duel_status_end,
      R.string.duel_status_viewer,
      R.string.duel_status_viewer,
      R.string.duel_status_replay,
      R.string.duel_status_replay,
  };

  List<InstanceResponse> instances = new ArrayList<>();
  Context context;

  /**
   * Next page for loadMore; it starts at 1 since refresh covers page 0.
   */
  int page;
  boolean hasMore;
  /**
   * Each is non-null only while its request is in flight; the callbacks' onFinish reset them, and
   * refresh and loadMore check them to avoid duplicates.
   */
  com.android.volley.Request<?> refreshRequest, loadMoreRequest;

  LoadMoreCell loadMoreCell;
  private final ListView listView;
  private final ApiClient repository;

  public DuelListAdapter(Context context, ListView listView) {
    this.context = context;
    this.page = 1;
    this.listView = listView;
    repository = ApiClient.getInstance(context);

    loadMoreCell = (LoadMoreCell) LayoutInflater.from(context).inflate(R.layout.cell_loadmore,
        listView, false);
  }

  private View getItemView(int position, View view, ViewGroup parent) {
    if (view == null) {
      view = LayoutInflater.from(context).inflate(R.layout.cell_duel, parent, false);
    } else {
      // A recycled row may keep a highlight from a near-deadline duel; clear it, since the code
      // below only ever switches it on.
      view.findViewById(R.id.duel_status_value).setSelected(false);
    }

    InstanceResponse instanceResponse = (InstanceResponse) getItem(position);

    if (instanceResponse != null) {
      CreatorCompetitorResponse competitor = instanceResponse.getCompetitor();
      CreatorCompetitorResponse creator = instanceResponse.getCreator();
      // The count includes the footer, so count minus 2 is the last duel: with 10 duels, binding
      // position 9 loads the next page. The context must implement ReadyListener.
      if (position == getCount() - 2 && hasMore) {
        loadMore(false, (ReadyListener) context);
      }

      // image
      QiniuNetworkImageView imageView = (QiniuNetworkImageView) view.findViewById(R.id.cell_image);
      repository.loadImage(instanceResponse.getFgPic(), imageView);

      TextView descriptionView = (TextView) view.findViewById(R.id.cell_description);

      TextView creatorName = (TextView) view.findViewById(R.id.cell_creator_name);
      TextView competitorName = (TextView) view.findViewById(R.id.cell_competitor_name);
      // The creator-name view shows the viewer's own cost: for anyone but the creator, both costs
      // and the description swap sides. When logged out, these texts are left unset.
      if (AccountManager.getUserSession(context).isLoggedIn()) {
        if (AccountManager.getUserSession(context).getUsername().equals(creator.getUsername())) {
          creatorName.setText(AppUtils.formatCount(context, creator.getCost()));
          competitorName.setText(AppUtils.formatCount(context, competitor.getCost()));
          descriptionView.setText(instanceResponse.getCreatorDescription());
        } else {
          creatorName.setText(AppUtils.formatCount(context, competitor.getCost()));
          competitorName.setText(AppUtils.formatCount(context, creator.getCost()));
          descriptionView.setText(instanceResponse.getCompetitorDescription());
        }
      }

      TextView statusLabelView = (TextView) view.findViewById(R.id.duel_status_label);
      TextView statusValueView = (TextView) view.findViewById(R.id.duel_status_value);

      if (instanceResponse.getStatus() == 0 || instanceResponse.getStatus() == 1) {
        statusValueView.setText(AppUtils.formatTimestamp(
            instanceResponse.getTemplate().getDeadline().getAccept()));
        // Whole hours left, by integer division: 90 minutes gives 1 and highlights, 2 h 59 min
        // gives 2 and does not, and a past deadline goes negative and highlights.
        if ((instanceResponse.getTemplate().getDeadline().getAccept() - System.currentTimeMillis())
            / (1000 * 60 * 60) <= 1) {
          statusValueView.setSelected(true);
        }
      } else {
        statusValueView.setText(context.getString(statusLabelIds[instanceResponse.getStatus()]));
      }

      statusLabelView.setText(context.getString(statusTextIds[instanceResponse.getStatus()]));
      statusLabelView.setCompoundDrawablesWithIntrinsicBounds(null,
          (context.getResources().getDrawable(statusIconIds[instanceResponse.getStatus()])), null,
          null);
    }

    return view;
  }

  private DuelItemType getItemType(int position) {
    return (position == getCount() - 1) ? DuelItemType.LOAD_MORE_END : DuelItemType.MY_DUEl;
  }

  /**
   * Called from both duel callbacks' isCanceled: reports login required, then clears the account.
   */
  void finishLoading(ReadyListener readyListener) {
    readyListener.onLoginRequired();
    AccountManager.getUserSession(context).clearAccount();
  }

  private View getFooterView() {
    View convertView = loadMoreCell;
    // Shown only with at least one duel and more to fetch; INVISIBLE keeps its space.
    loadMoreCell.setVisibility((getCount() > 1 && hasMore) ? View.VISIBLE : View.INVISIBLE);
    return convertView;
  }

  private View getVisibleChild(int position) {
    // ListView positions count headers and adapter positions do not: first visible 5 with 1 header
    // puts position 7 at child 3. Off-screen rows give null.
    int childIndex = position - (listView.getFirstVisiblePosition() - listView.getHeaderViewsCount());
    if (childIndex >= 0 && childIndex < listView.getChildCount()) {
      return listView.getChildAt(childIndex);
    }

    return null;
  }

  public void clear() {
    instances.clear();
    notifyDataSetChanged();
  }

  // Removes the duel carried by the intent from the list, if it is shown
  public void removeData(Intent intent, ListRefreshListener view) {
    String duelEndNotification = null;
    // On an IOException the error is logged and nothing is removed.
    try {
      duelEndNotification = GzipUtils.gzipDecompress(intent.getStringExtra("instance"));
    } catch (IOException e) {
      Log.e("PRIRENO_DEBUG", "MyDuelListAdapter removeData deCompress exception");
    }

    if (duelEndNotification != null) {
      com.google.gson.Gson gson = GsonUtils.gson();
      setRemoving(true);
      InstanceResponse instanceResponse = gson.fromJson(duelEndNotification, InstanceResponse.class);

      // Found by InstanceResponse equality with the parsed copy; a duel not in the list is
      // ignored.
      int position = instances.indexOf(instanceResponse);
      if (position != -1) {
        View child = getVisibleChild(position);
        removeItem(instances, child, position, view);
      }
    }
  }

  public void refresh(final com.handmark.pulltorefresh.library.IPullToRefresh<ListView> pullToRefreshView,
                      final ReadyListener readyListener, ListRefreshListener listRefreshListener) {
    // A pull during a running refresh does nothing; a pending load-more is cancelled because
    // refresh replaces the list.
    if (refreshRequest == null) {
      if (loadMoreRequest != null) {
        loadMoreRequest.cancel();
      }

      if (!AccountManager.getUserSession(context).isLoggedIn()) {
        // Logged out: no request is sent, and the pull indicator just ends after 300 ms.
        pullToRefreshView.getRefreshableView().postDelayed(new DuelRefreshDoneRunnable(this, pullToRefreshView), 300L);
      } else {

        loadMoreCell.setLoading(true);
        refreshRequest =
            ApiClient.getInstance(context).getDuelUserGames(AccountManager.getUserSession(context).getUsername(), 0,
                new DuelRefreshCallback(this, context, readyListener, listRefreshListener, pullToRefreshView));
      }
    }
  }

  /**
   * hack becomes the callback's showEmptyToast flag. Runs only when logged in with no load-more in
   * flight, and cancels a running refresh before starting.
   */
  public void loadMore(boolean hack, final ReadyListener readyListener) {
    if (loadMoreRequest == null && AccountManager.getUserSession(context).isLoggedIn()) {
      if (refreshRequest != null) {
        refreshRequest.cancel();
      }

      loadMoreCell.setLoading(true);
      loadMoreRequest =
          ApiClient.getInstance(context).getDuelUserGames(AccountManager.getUserSession(context).getUsername(), page,
              new DuelLoadMoreCallback(this, context, readyListener, hack));
    }
  }

  // One extra row for the load-more cell
  @Override
  public int getCount() {
    return instances.size() + 1;
  }

  @Override
  public Object getItem(int position) {
    // The footer position yields null.
    Object potentialDuel = null;
    switch (getItemType(position)) {
      case MY_DUEl:
        potentialDuel = instances.get(position);
        break;
    }
    return potentialDuel;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getItemViewType(int position) {
    return getItemType(position).ordinal();
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    switch (getItemType(position)) {
      case MY_DUEl:
        view = getItemView(position, view, parent);
        break;
      case LOAD_MORE_END:
        view = getFooterView();
        break;
      default:
        view = null;
        break;
    }
    return view;
  }

  @Override
  public int getViewTypeCount() {
    // Two row types, so a duel row is never handed the footer cell to reuse.
    return DuelItemType.values().length;
  }
}
