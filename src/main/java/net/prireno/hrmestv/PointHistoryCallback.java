package net.prireno.hrmestv;

import android.content.Context;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.IPullToRefresh;

import net.prireno.hrmestv.model.PointResponse;
import net.prireno.hrmestv.network.CancelableToastRequest;

/**
 * Handles a refresh of the point history: the first page replaces the list, and the next page to
 * ask for is 1.
 */
class PointHistoryCallback extends CancelableToastRequest<PointResponse> {

    final PointHistoryAdapter adapter;
    final ReadyListener callback;
    final ListRefreshListener listener;
    final IPullToRefresh<ListView> refreshView;

    PointHistoryCallback(PointHistoryAdapter adapter, Context context, ReadyListener callback,
            ListRefreshListener listener, IPullToRefresh<ListView> refreshView) {
        super(context);
        this.adapter = adapter;
        this.callback = callback;
        this.listener = listener;
        this.refreshView = refreshView;
    }

    @Override
    public void onSuccess(PointResponse response) {
        adapter.points.clear();
        adapter.points.addAll(response.getPointData());
        adapter.pageIndex = 1;
        adapter.hasMore = response.isMore();
        adapter.notifyDataSetChanged();
        listener.onDataChanged(0);
    }

    /**
     * Clears refreshRequest at once; the pull view is released 300 ms later.
     */
    @Override
    public void onFinish() {
        adapter.refreshRequest = null;
        adapter.loadMoreCell.setLoading(false);
        refreshView.getRefreshableView().postDelayed(new PointHistoryRefreshDoneRunnable(adapter, refreshView), 300);
    }

    /**
     * The session was refused: the host asks for a login.
     */
    @Override
    public boolean isCanceled() {
        callback.onLoginRequired();
        return true;
    }
}
