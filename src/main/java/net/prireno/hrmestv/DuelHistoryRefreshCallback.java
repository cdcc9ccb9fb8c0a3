/*
 * Receives the win/lose summary requested by DuelHistoryListAdapter.refreshHistory, stores it as
 * the adapter's history and redraws, so the header row shows the new counts. The other hooks only
 * log, except isCanceled, which sends the retry listener to login through the adapter.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.util.Log;

import net.prireno.hrmestv.model.net.DuelHistoryResponse;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.CancelableToastRequest;

class DuelHistoryRefreshCallback extends CancelableToastRequest<DuelHistoryResponse> {
    final DuelHistoryListAdapter adapter;
    final ReadyListener retry;

    DuelHistoryRefreshCallback(DuelHistoryListAdapter adapter, Context context, ReadyListener retry) {
        super(context);
        this.adapter = adapter;
        this.retry = retry;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("PRIRENO_DEBUG","refreshDuleHistoryInScoresInScores onCancel");
    }

    public void onError(ApiError apiError) {
        super.onError(apiError);
        Log.d("PRIRENO_DEBUG","refreshDuleHistoryInScoresInScores onFailure" + apiError);
    }

    public void onSuccess(DuelHistoryResponse response) {
        Log.d("PRIRENO_DEBUG","refreshDuleHistoryInScoresInScores onSuccess");
        adapter.history = response;
        adapter.notifyDataSetChanged();
    }

    public void onFinish() {
        Log.d("PRIRENO_DEBUG","refreshDuleHistoryInScoresInScores cleanup");
    }

    /**
     * Each call runs adapter.runRetry, which calls retry.onLoginRequired, and always reports the
     * request as cancelled.
     */
    public boolean isCanceled() {
        Log.d("PRIRENO_DEBUG","refreshDuleHistoryInScoresInScores onInvalidSession");
        adapter.runRetry(retry);
        return true;
    }
}
