/*
 * Finishes a duel refresh: on success it replaces the adapter's duels with the returned page, and
 * on finish it clears the adapter's refresh request and schedules the indicator stop.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.ListView;

import net.prireno.hrmestv.model.net.GameResponse;
import net.prireno.hrmestv.network.CancelableToastRequest;

class DuelRefreshCallback extends CancelableToastRequest<GameResponse> {
  final DuelListAdapter owner;
  final ReadyListener listener;
  final ListRefreshListener scroller;
  final com.handmark.pulltorefresh.library.IPullToRefresh refreshView;

  DuelRefreshCallback(DuelListAdapter duelListAdapter,
                      Context context,
                      ReadyListener readyListener,
                      ListRefreshListener listRefreshListener,
                      com.handmark.pulltorefresh.library.IPullToRefresh pullToRefreshView) {
    super(context);
    this.owner = duelListAdapter;
    this.listener = readyListener;
    this.scroller = listRefreshListener;
    this.refreshView = pullToRefreshView;
  }

  @Override
  public void onSuccess(GameResponse gameResponse) {
    // Refresh fetched page 0, so the next loadMore asks for page 1.
    owner.page = 1;
    owner.hasMore = gameResponse.isMore();
    owner.instances.clear();
    owner.instances.addAll(gameResponse.getInstanceList());
    owner.notifyDataSetChanged();
    scroller.onDataChanged(0);
  }

  @Override
  public void onFinish() {
    // The request field is cleared at once so a new refresh may start; the indicator and footer
    // spinner stop 300 ms later through DuelRefreshStopRunnable.
    owner.refreshRequest = null;
    ((ListView) refreshView.getRefreshableView())
        .postDelayed(new DuelRefreshStopRunnable(this), 300L);
  }

  @Override
  public boolean isCanceled() {
    // Same handling as load-more: login is required and the account is cleared.
    owner.finishLoading(listener);
    return true;
  }
}
