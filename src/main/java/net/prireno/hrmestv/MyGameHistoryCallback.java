/*
 * Handles the first-page reply of DuelHistoryListAdapter.loadHistory, the load without
 * pull-to-refresh. Success replaces the adapter's instances, records hasMore, advances pageIndex
 * from 0 to 1 and reports 0 to the listener. Unlike GameHistoryRefreshCallback, it overrides no
 * error hook, and on finish it only clears loadRequest.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.util.Log;

import net.prireno.hrmestv.model.net.GameResponse;
import net.prireno.hrmestv.network.CancelableToastRequest;

class MyGameHistoryCallback extends CancelableToastRequest<GameResponse> {
    final DuelHistoryListAdapter adapter;
    final ReadyListener retry;
    final ListRefreshListener listener;

    MyGameHistoryCallback(DuelHistoryListAdapter adapter, Context context, ReadyListener retry, ListRefreshListener listener) {
        super(context);
        this.adapter = adapter;
        this.retry = retry;
        this.listener = listener;
    }

    public void onSuccess(GameResponse response) {
        this.adapter.hasMore = response.isMore();
        Log.d("PRIRENO_DEBUG","getMyGameHistory onSuccess:" + response.getInstanceList().size());
        this.adapter.pageIndex += 1;
        this.adapter.instances.clear();
        this.adapter.instances.addAll(response.getInstanceList());
        // Here the listener hears of the change before the adapter redraws.
        listener.onDataChanged(0);
        this.adapter.notifyDataSetChanged();
    }

    public void onFinish() {
        Log.d("PRIRENO_DEBUG","getMyGameHistory cleanup");
        this.adapter.loadRequest = null;
    }

    /**
     * Sends the retry listener to login through the adapter and always reports cancellation.
     */
    public boolean isCanceled() {
        Log.d("PRIRENO_DEBUG","getMyGameHistory onInvalidSession");
        this.adapter.runRetry(retry);
        return true;
    }
}
