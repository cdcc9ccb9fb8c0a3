/*
 * Posted by the duel adapter's refresh when nobody is logged in, to end the pull-to-refresh
 * indicator after the delay without sending a request.
 */
package net.prireno.hrmestv;

class DuelRefreshDoneRunnable implements Runnable {
  final DuelListAdapter owner;
  final com.handmark.pulltorefresh.library.IPullToRefresh refreshView;

  DuelRefreshDoneRunnable(DuelListAdapter duelListAdapter,
                          com.handmark.pulltorefresh.library.IPullToRefresh refreshView) {
    this.owner = duelListAdapter;
    this.refreshView = refreshView;
  }

  @Override
  public void run() {
    refreshView.onRefreshComplete();
  }
}
