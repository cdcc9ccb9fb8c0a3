/*
 * Posted by DuelHistoryListAdapter.refresh when no user is logged in. After the 300 ms delay it
 * only ends the pull-to-refresh animation; no data is loaded.
 */
package net.prireno.hrmestv;

class RefreshRunnable implements Runnable {
    final DuelHistoryListAdapter adapter;
    final com.handmark.pulltorefresh.library.IPullToRefresh refreshView;

    RefreshRunnable(DuelHistoryListAdapter adapter, com.handmark.pulltorefresh.library.IPullToRefresh refreshView) {
        this.adapter = adapter;
        this.refreshView = refreshView;
    }

    public void run() {
        this.refreshView.onRefreshComplete();
    }
}
