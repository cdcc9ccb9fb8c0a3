package net.prireno.hrmestv;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.b_2;

/**
 * Runs a() on the given list. It is posted with a 300 ms delay when a refresh is skipped because
 * the session is logged out.
 */
class RefreshCompleteRunnable2 implements Runnable {
    final LikeAdapter owner;
    final b_2<ListView> pullList;

    RefreshCompleteRunnable2(LikeAdapter owner, b_2<ListView> pullList) {
        this.owner = owner;
        this.pullList = pullList;
    }

    @Override
    public void run() {
        pullList.a();
    }
}
