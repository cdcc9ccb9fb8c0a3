package net.prireno.hrmestv;

import android.widget.ListView;

/**
 * Posted by PointHistoryAdapter.refresh when logged out, 300 ms after the pull, instead of sending
 * a request.
 */
class PointHistoryRefreshDoneRunnable implements Runnable {
    
    final PointHistoryAdapter adapter;
    final com.handmark.pulltorefresh.library.IPullToRefresh<ListView> refreshableView;
    
    PointHistoryRefreshDoneRunnable(PointHistoryAdapter adapter,
            com.handmark.pulltorefresh.library.IPullToRefresh<ListView> refreshableView) {
        this.adapter = adapter;
        this.refreshableView = refreshableView;
    }

    @Override
    public void run() {
        // posted to the list view, so this runs on the main thread
        refreshableView.onRefreshComplete();
    }
    
}
