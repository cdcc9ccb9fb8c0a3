/*
 * Feeds a ListView with one user's duel history. Row 0 is a win/lose/win-rate header, the rows
 * after it are duel instances, and the last row is a load-more cell. refresh and loadHistory fetch
 * page 0 and replace the list, while loadMore fetches the page in pageIndex and appends to it;
 * each also reloads the header summary. loadRequest and moreRequest mark requests in flight, so
 * only one request of each kind runs, and starting one kind cancels the other. The helper
 * callbacks write their results back into the package fields and call notifyDataSetChanged.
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
import net.prireno.hrmestv.util.GzipUtils;
import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.net.CreatorCompetitorResponse;
import net.prireno.hrmestv.model.net.DuelHistoryResponse;
import net.prireno.hrmestv.model.net.InstanceResponse;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.LoadMoreCell;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class DuelHistoryListAdapter extends BaseListAdapter {
    /**
     * Parallel arrays indexed the same way: 0 for a missed deadline, 1 for a correct answer, 2 for
     * a wrong one.
     */
    private static final int[] STATUS_TEXT_IDS = new int[]{R.string.deadline_missed, R.string.correct_answer, R.string.wrong_answer};
    private static final int[] STATUS_ICON_IDS = new int[]{R.drawable.deadline_missed, R.drawable.duel_status_correct, R.drawable.duel_status_wrong};
    /**
     * Set from each page reply; it drives both the load-more trigger in getInstanceView and the
     * visibility of the load-more cell.
     */
    boolean hasMore;
    /**
     * Win/lose summary for the header row; it stays null until DuelHistoryRefreshCallback
     * succeeds.
     */
    DuelHistoryResponse history;
    /**
     * Non-null while a first-page load is in flight; GameHistoryRefreshCallback and
     * MyGameHistoryCallback reset it to null in onFinish.
     */
    com.android.volley.Request<?> loadRequest;
    /**
     * Non-null while a load-more request is in flight; LoadMoreCallback.onFinish resets it.
     */
    com.android.volley.Request<?> moreRequest;
    Context context;
    /**
     * Page that the next loadMore asks for. A full load resets it to 0, and each successful page
     * reply adds 1.
     */
    int pageIndex;
    private ListView listView = null;
    private View.OnClickListener itemClickListener = null;
    List<InstanceResponse> instances = new ArrayList<>();
    private ApiClient duelService;
    LoadMoreCell loadMoreCell;
    /**
     * Owner of the history shown; when it is null, getCount returns 0 and the list is empty.
     */
    private String userName;

    /**
     * This constructor keeps neither the list view nor a click listener. findVisibleItemView
     * therefore always returns null and rows get no click handlers; the list view serves only as
     * the inflation parent.
     */
    public DuelHistoryListAdapter(Context context, ListView listView, String userName) {
        this.context = context;
        this.pageIndex = 0;
        this.userName = userName;
        this.duelService = ApiClient.getInstance(context);
        // Inflated once and returned as the last row every time.
        this.loadMoreCell = (LoadMoreCell) LayoutInflater.from(context).inflate(R.layout.item_loading, listView, false);
    }

    public DuelHistoryListAdapter(Context context, ListView listView, String userName, View.OnClickListener clickListener) {
        this.context = context;
        this.pageIndex = 0;
        this.itemClickListener = clickListener;
        this.userName = userName;
        this.listView = listView;
        this.duelService = ApiClient.getInstance(context);
        this.loadMoreCell = (LoadMoreCell) LayoutInflater.from(context).inflate(R.layout.item_loading, listView, false);
    }

    /**
     * Binds one duel row, reusing convertView when one is given. Binding the last instance row can
     * call loadMore, which casts context to ReadyListener.
     */
    private View getInstanceView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_instance_small, parent, false);
        } else {
            // A recycled row may still be marked selected, so the new row starts unselected.
            convertView.findViewById(R.id.remaining).setSelected(false);
        }

        InstanceResponse data = (InstanceResponse) this.getItem(position);
        CreatorCompetitorResponse competitor = data.getCompetitor();
        CreatorCompetitorResponse creator = data.getCreator();
        // The row and its frame both carry the instance as their tag, so the shared click listener
        // can tell which duel was tapped.
        convertView.setTag(data);
        View description = convertView.findViewById(R.id.frame);
        if(itemClickListener != null) {
            description.setOnClickListener(this.itemClickListener);
        }
        description.setTag(data);
        // Position count-2 is the last instance row. With 10 instances the count is 12, so binding
        // position 10 requests the next page. Repeated binds do not stack requests, because
        // loadMore does nothing while moreRequest is set.
        if(position == this.getCount() - 2 && this.hasMore) {
          this.loadMore(false, (ReadyListener) this.context);
        }

        //加载图片
        QiniuNetworkImageView imageView = (QiniuNetworkImageView) convertView.findViewById(R.id.fg_pic);
        this.duelService.loadImage(data.getFgPic(), imageView);
        // The creator's description is shown only when the logged-in user views their own history
        // and created the duel; every other case shows the competitor's description.
        TextView textView = (TextView) convertView.findViewById(R.id.description);

        //如果在我的/他人历史页面登录了自己帐号
        if(this.userName.equals(AccountManager.getUserSession(this.context).getUsername())) {
          //如果传入的用户名跟creator一致
          if(this.userName.equals(creator.getUsername())) {
            textView.setText(data.getCreatorDescription());
          } else {
            textView.setText(data.getCompetitorDescription());
          }
        } else {
          textView.setText(data.getCompetitorDescription());
        }

        TextView frontCost = (TextView) convertView.findViewById(R.id.front_cost);
        TextView grndCost = (TextView) convertView.findViewById(R.id.grnd_cost);
        // The first cost field shows the creator's cost only when the logged-in user views their
        // own history and created the duel; otherwise it shows the competitor's cost, and the
        // second field shows the other party's cost.
        if(this.userName.equals(AccountManager.getUserSession(this.context).getUsername())) {
            if(this.userName.equals(creator.getUsername())) {
                frontCost.setText(AppUtils.formatCount(this.context, creator.getCost()));
                grndCost.setText(AppUtils.formatCount(this.context, competitor.getCost()));
            } else {
                frontCost.setText(AppUtils.formatCount(this.context, competitor.getCost()));
                grndCost.setText(AppUtils.formatCount(this.context, creator.getCost()));
            }
        } else {
            frontCost.setText(AppUtils.formatCount(this.context, competitor.getCost()));
            grndCost.setText(AppUtils.formatCount(this.context, creator.getCost()));
        }

        TextView status = (TextView) convertView.findViewById(R.id.status);
        TextView remaining = (TextView) convertView.findViewById(R.id.remaining);
        remaining.setText(AppUtils.formatTimestamp(data.getTemplate().getDeadline().getAccept()));
        remaining.setSelected(false);
        status.setVisibility(View.VISIBLE);
        // The accept button is hidden by default because a recycled row may still show it; only
        // status 0 makes it visible again.
        convertView.findViewById(R.id.accept).setVisibility(View.GONE);
        // Status 5 shows the missed-deadline text and icon.
        if(data.getStatus() == 5) {
            status.setText(this.context.getString(STATUS_TEXT_IDS[0]));
            status.setCompoundDrawablesWithIntrinsicBounds(null, this.context.getResources().getDrawable(STATUS_ICON_IDS[0]), null, null);
        } else if(data.getStatus() == 3) {
            // For status 3, the owner's answer id is compared with the correct answer's id. If the
            // owner is neither creator nor competitor, index stays 0 and the missed-deadline text
            // is shown.
            int index = 0;
            if(this.userName.equals(creator.getUsername())) {
                if(creator.getAnswer().getId().equals(data.getCorrectAnswer().getId())) {
                    index = 1;
                } else {
                    index = 2;
                }
            } else if(this.userName.equals(competitor.getUsername())) {
                if(competitor.getAnswer().getId().equals(data.getCorrectAnswer().getId())) {
                    index = 1;
                } else {
                    index = 2;
                }
            }

            status.setText(this.context.getString(STATUS_TEXT_IDS[index]));
            status.setCompoundDrawablesWithIntrinsicBounds(null, this.context.getResources().getDrawable(STATUS_ICON_IDS[index]), null, null);
        } else {
            // Status 0 replaces the status label with the accept button. The button gets the same
            // click listener and instance tag as the row frame, and the label stays invisible but
            // keeps its space.
            if (data.getStatus() == 0) {
                TextView accept = (TextView) convertView.findViewById(R.id.accept);
                accept.setVisibility(View.VISIBLE);
                if (itemClickListener != null) {
                    accept.setOnClickListener(this.itemClickListener);
                }
                accept.setTag(data);
                status.setVisibility(View.INVISIBLE);
            }
        }

        return convertView;
    }

    private View getHeaderView(View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_scores, parent, false);
        }

        TextView win = (TextView)convertView.findViewById(R.id.tv_my_score_win_in_scores);
        // Until a summary arrives, the text views keep whatever they already show.
        if(this.history != null) {
            win.setText(String.valueOf(this.history.getWin()));
            TextView lose = (TextView)convertView.findViewById(R.id.tv_my_score_lose_in_scores);
            lose.setText(String.valueOf(this.history.getLose()));
            TextView winRate = (TextView)convertView.findViewById(R.id.tv_my_score_win_rate_in_scores);
            // Wins divided by total games, times 100, truncated: 3 wins and 1 loss give 75%. With
            // no games, 0/0 is NaN, which the int cast turns into 0, so 0% is shown.
            winRate.setText(String.valueOf((int)((float) this.history.getWin() * 1.0F /(float)(this.history.getWin() + this.history.getLose()) * 100.0F)) + "%");
        }

        return convertView;
    }

    private DuelHistoryViewType getViewKind(int position) {
        // Position 0 is the header and count-1 is the load-more cell; every position in between is
        // an instance row.
        return position == 0?DuelHistoryViewType.DUEL_HISTORY_HEADER : (position == this.getCount() - 1?DuelHistoryViewType.LOAD_MORE_END: DuelHistoryViewType.DUEL_HISTORY_LIST);
    }

    private void refreshHistory(ReadyListener retry) {
        ApiClient service = ApiClient.getInstance(this.context);
        // Fetches only the win/lose summary for the header; DuelHistoryRefreshCallback stores it
        // in history.
        service.getWinHistory(this.userName, new DuelHistoryRefreshCallback(this, this.context, retry));
    }

    void runRetry(final ReadyListener retry) {

        // Only tells the listener that login is needed; the request callbacks call this from their
        // isCanceled hook.
        retry.onLoginRequired();

    }

    private View getLoadMoreView() {
        // The cell shows only when there is at least one instance row and the last reply reported
        // more pages.
        this.loadMoreCell.setVisibility(this.getCount() > 2 && this.hasMore ? View.VISIBLE : View.INVISIBLE);
        return this.loadMoreCell;
    }

    public int getCount() {
        // Two extra rows, the header and the load-more cell, wrap the instances, so 3 instances
        // give a count of 5.
        return this.userName != null ? this.instances.size() + 2 : 0;
    }

    public Object getItem(int i) {
        Object result = null;
        // Only case 1, the ordinal of DUEL_HISTORY_LIST, yields an item, taken at index i-1
        // because row 0 is the header. Header and load-more rows return null.
        switch(this.getViewKind(i).ordinal()) {
            case 1:
                result = this.instances.get(i - 1);
            default:
                return result;
        }
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public int getViewTypeCount() {
        // Three view types, one for each DuelHistoryViewType constant.
        return DuelHistoryViewType.values().length;
    }

    public int getItemViewType(int i) {
        return this.getViewKind(i).ordinal();
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        View result = null;
        switch(this.getViewKind(i)) {
            case DUEL_HISTORY_LIST:
                result = this.getInstanceView(i, view, viewGroup);
                break;
            case DUEL_HISTORY_HEADER:
                result = this.getHeaderView(view, viewGroup);
                break;
            case LOAD_MORE_END:
                result = this.getLoadMoreView();
        }

        return result;
    }

    /**
     * Drops the instances but keeps pageIndex, hasMore and history.
     */
    public void clear() {
        this.instances.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Maps an index in instances to its on-screen child view, or to null when there is no list
     * view or the row is off screen.
     */
    private View findVisibleItemView(int pos) {
        View instanceView = null;
        if(this.listView != null) {
            // The instance at index pos sits at adapter position pos+1 and list position
            // pos+1+headers, so its child index is that minus the first visible position. Example:
            // pos 3, first visible 2 and one list header give child 3.
            int loc = pos - (this.listView.getFirstVisiblePosition() - 1 - this.listView.getHeaderViewsCount());
            if(loc >= 0 && loc < this.listView.getChildCount()) {
                instanceView = this.listView.getChildAt(loc);
            }
        }

        return instanceView;
    }

    /**
     * Removes the duel sent back by DuelCheckPopupHandler, which gzips the instance JSON into the
     * "instance" extra.
     */
    public void removeData(Intent data, ListRefreshListener refreshListener) {
        String instanceStr = null;
        try {
            instanceStr = GzipUtils.gzipDecompress(data.getStringExtra("instance"));
        } catch (IOException e) {
            // When decompression fails, instanceStr stays null and nothing is removed.
            Log.e("PRIRENO_DEBUG", "DuelHistoryListAdapter removeData deCompress exception");
        }

        if (instanceStr != null) {
            InstanceResponse modifiedInstance = GsonUtils.gson().fromJson(instanceStr, InstanceResponse.class);
            this.setRemoving(true);
            // Matching relies on InstanceResponse.equals against the parsed copy. When no row
            // matches, pos is -1 and the list is left as it is.
            int pos = this.instances.indexOf(modifiedInstance);
            if (pos != -1) {
                // item is null when the row is off screen; it is passed to removeItem either way.
                View item = this.findVisibleItemView(pos);
                this.removeItem(this.instances, item, pos, refreshListener);
            }
        }
    }

    public void refresh(final com.handmark.pulltorefresh.library.IPullToRefresh<ListView> refreshWrapper, final ReadyListener retry, final ListRefreshListener refreshListener) {
        // Ignored while a first-page load is already running; a running load-more is cancelled
        // first.
        if(this.loadRequest == null) {
            if(this.moreRequest != null) {
                this.moreRequest.cancel();

            }

            // With no logged-in user nothing is loaded, and RefreshRunnable ends the pull
            // animation after 300 ms.
            if(!AccountManager.getUserSession(this.context).isLoggedIn()) {
                refreshWrapper.getRefreshableView().postDelayed(new RefreshRunnable(this, refreshWrapper), 300L);
            } else {
                this.loadMoreCell.setLoading(true);
                refreshHistory(retry);
                // pageIndex is reset before the request so that page 0 is fetched.
                // GameHistoryRefreshCallback then replaces the list and moves the index to 1.
                this.pageIndex = 0;
                this.loadRequest = ApiClient.getInstance(this.context).getDuelHistory(this.userName, this.pageIndex, new GameHistoryRefreshCallback(this, this.context, retry, refreshListener, refreshWrapper));
            }
        }
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

  /**
   * Same flow as refresh but without a pull-to-refresh view. When no user is logged in nothing
   * happens, and MyGameHistoryCallback handles the reply.
   */
  public void loadHistory(final ReadyListener retry, final ListRefreshListener listener) {
    if (this.loadRequest == null) {
      if (this.moreRequest != null) {
        this.moreRequest.cancel();
      }
      if (AccountManager.getUserSession(this.context).isLoggedIn()) {
        this.loadMoreCell.setLoading(true);
        refreshHistory(retry);
        this.pageIndex = 0;
        this.loadRequest = ApiClient.getInstance(this.context).getDuelHistory(userName, pageIndex, new MyGameHistoryCallback(this, this.context, retry, listener));
      }
    }
  }
  public void loadMore(boolean showToastIfEmpty, final ReadyListener retry) {
        // Skipped while a load-more request runs or when no user is logged in; a running
        // first-page load is cancelled first.
        if(this.moreRequest == null && AccountManager.getUserSession(this.context).isLoggedIn()) {
            if(this.loadRequest != null) {
                this.loadRequest.cancel();
            }

            this.loadMoreCell.setLoading(true);
            refreshHistory(retry);
            // Asks for the page in pageIndex without resetting it; LoadMoreCallback appends the
            // reply and advances the index.
            this.moreRequest = ApiClient.getInstance(this.context).getDuelHistory(this.userName, this.pageIndex, new LoadMoreCallback(this, this.context, retry, showToastIfEmpty));
        }
    }

}
