/*
 * Handles a load-more response for the point history. onSuccess appends the page to
 * adapter.points, moves pageIndex on by one and stores whether more pages exist. onFinish clears
 * loadMoreRequest so the next load-more can start, and stops the spinner.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.Toast;

import net.prireno.hrmestv.model.PointResponse;
import net.prireno.hrmestv.network.CancelableToastRequest;

/**
 * Appends the next page of the point history.
 */
class PointLoadCallback extends CancelableToastRequest<PointResponse> {

    final PointHistoryAdapter adapter;
    final ReadyListener callback;
    final boolean showEmptyToast;

    PointLoadCallback(PointHistoryAdapter adapter, Context context, ReadyListener callback, boolean showEmptyToast) {
        super(context);
        this.adapter = adapter;
        this.callback = callback;
        this.showEmptyToast = showEmptyToast;
    }

    @Override
    public void onSuccess(PointResponse response) {
        adapter.points.addAll(response.getPointData());
        // For example, after a refresh sets pageIndex to 1, the first load-more success makes it
        // 2.
        adapter.pageIndex++;
        adapter.hasMore = response.isMore();
        // The toast appears only for a tap on the load-more row that brings nothing new.
        if (showEmptyToast && response.getPointData().isEmpty()) {
            Toast.makeText(adapter.context, R.string.load_more_no_more, Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFinish() {
        adapter.loadMoreRequest = null;
        adapter.loadMoreCell.setLoading(false);
    }

    @Override
    public boolean isCanceled() {
        // A refused session makes the host ask for a login, and the request is reported as
        // canceled.
        callback.onLoginRequired();
        return true;
    }
}
