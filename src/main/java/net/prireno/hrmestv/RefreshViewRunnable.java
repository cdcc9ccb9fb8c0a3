package net.prireno.hrmestv;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.IPullToRefresh;

/**
 * Posted 300 ms after a refresh is skipped for a logged-out user. It calls onRefreshComplete() on
 * the pull view.
 */
class RefreshViewRunnable implements Runnable {

    final ReplyMessageAdapter adapter;
    final IPullToRefresh<ListView> refreshView;

    RefreshViewRunnable(ReplyMessageAdapter adapter, IPullToRefresh<ListView> refreshView) {
        super();
        this.adapter = adapter;
        this.refreshView = refreshView;
    }

    @Override
    public void run() {
        refreshView.onRefreshComplete();
    }
}
