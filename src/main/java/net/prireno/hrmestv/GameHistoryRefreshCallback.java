/*
 * Handles the first-page reply of a pull-to-refresh started by DuelHistoryListAdapter.refresh.
 * Success replaces the adapter's instances, records whether more pages exist, moves pageIndex from
 * 0 to 1 and reports 0 to the list listener; an error reports 1. On finish, the adapter's
 * loadRequest guard is cleared, and 300 ms later ListRefreshDoneRunnable ends the pull gesture and
 * the load-more spinner.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.util.Log;
import android.widget.ListView;

import net.prireno.hrmestv.model.net.GameResponse;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.CancelableToastRequest;

class GameHistoryRefreshCallback extends CancelableToastRequest<GameResponse> {
    final DuelHistoryListAdapter adapter;
    final ReadyListener retry;
    final ListRefreshListener listener;
    final com.handmark.pulltorefresh.library.IPullToRefresh refreshWrapper;

    GameHistoryRefreshCallback(DuelHistoryListAdapter adapter, Context context, ReadyListener retry, ListRefreshListener listener,
                               com.handmark.pulltorefresh.library.IPullToRefresh refreshWrapper) {
        super(context);
        this.adapter = adapter;
        this.retry = retry;
        this.listener = listener;
        this.refreshWrapper = refreshWrapper;
    }

  public void onError(ApiError error) {
    super.onError(error);
    listener.onDataChanged(1);
  }

  public void onSuccess(GameResponse response) {
        this.adapter.hasMore = response.isMore();
        Log.d("PRIRENO_DEBUG","getMyGameHistory onSuccess:" + response.getInstanceList().size());
        // refresh set pageIndex to 0 before the request, so after this step the next loadMore asks
        // for page 1.
        this.adapter.pageIndex += 1;
        // The list is cleared before the new page is added, so a refresh never keeps rows from
        // earlier pages.
        this.adapter.instances.clear();
        this.adapter.instances.addAll(response.getInstanceList());
        this.adapter.notifyDataSetChanged();
        listener.onDataChanged(0);
    }

    public void onFinish() {
        Log.d("PRIRENO_DEBUG","getMyGameHistory cleanup");
        this.adapter.loadRequest = null;
        ((ListView) this.refreshWrapper.getRefreshableView()).postDelayed(new ListRefreshDoneRunnable(this), 300L);
    }

    /**
     * Sends the retry listener to login through the adapter and always reports cancellation.
     */
    public boolean isCanceled() {
        Log.d("PRIRENO_DEBUG","getMyGameHistory onInvalidSession");
        this.adapter.runRetry(retry);
        return true;
    }
}
