/*
 * Handles the server's time-sync reply for an InfoListRefreshHelper. It stores the wall-clock
 * offset, then redraws the info list either at the pause start or, when not paused, after storing
 * the skew. Every success or error schedules message 1 on the helper's handler, which
 * WeakMessageHandler turns into another fetchInfos call, so syncing repeats as a polling loop.
 */
package net.prireno.hrmestv;

import android.util.Log;

import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ResponseListener;
import net.prireno.hrmestv.model.net.SyncResponse;

class TimeSyncCallback implements ResponseListener<SyncResponse> {

    /**
     * Passed unchanged to showNewInfos.
     */
    final boolean fromUser;

    final InfoListRefreshHelper player;

    TimeSyncCallback(InfoListRefreshHelper player, boolean fromUser) {
        this.player = player;
        this.fromUser = fromUser;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(ApiError error) {
        Log.w("PRIRENO_DEBUG", "Failed to sync episode time");
        // Retries after a fixed 10 seconds.
        player.handler.sendEmptyMessageDelayed(1, 10000);
    }

    @Override
    public void onSuccess(SyncResponse response) {
        // Uses the server's retry delay in milliseconds when given, else 10 seconds.
        long delay = (response.getRetry() != null) ? response.getRetry() : 10000;
        player.handler.sendEmptyMessageDelayed(1, delay);

        player.timeOffset = response.getWallTimeOffset();
        if (response.isPaused()) {
            // While paused, the list is shown at the pause start rather than the current time.
            long playTime = response.getPauseStart();

            player.showNewInfos(playTime, fromUser);
        } else {
            player.startOffset = response.getSkew();
            player.showNewInfos(null, fromUser);
        }
    }

    @Override
    public void onFinish() {
    }
}
