package net.prireno.hrmestv;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.IPullToRefresh;

/**
 * Runs onRefreshComplete() on the given list. It is posted with a 300 ms delay when a refresh is
 * skipped because the session is logged out.
 */
class LikeMessageRefreshDoneRunnable implements Runnable {
    final LikeAdapter owner;
    final IPullToRefresh<ListView> pullList;

    LikeMessageRefreshDoneRunnable(LikeAdapter owner, IPullToRefresh<ListView> pullList) {
        this.owner = owner;
        this.pullList = pullList;
    }

    @Override
    public void run() {
        pullList.onRefreshComplete();
    }
}
