package net.prireno.hrmestv;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.b_2;

/**
 * Posted 300 ms after a refresh is skipped for a logged-out user. It calls a() on the pull view.
 */
class RefreshViewRunnable implements Runnable {

    final ReplyAdapter2 adapter;
    final b_2<ListView> refreshView;

    RefreshViewRunnable(ReplyAdapter2 adapter, b_2<ListView> refreshView) {
        super();
        this.adapter = adapter;
        this.refreshView = refreshView;
    }

    @Override
    public void run() {
        refreshView.a();
    }
}
