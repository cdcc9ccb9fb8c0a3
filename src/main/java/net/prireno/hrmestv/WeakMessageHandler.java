/*
 * Runs InfoListRefreshHelper work by message code while holding the helper only weakly, so pending
 * messages do not keep it alive. Once the helper is collected, messages are dropped. Code 1
 * refetches the info list and code 2 redraws it without a fixed time.
 */
package net.prireno.hrmestv;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

class WeakMessageHandler extends Handler {

    private WeakReference<InfoListRefreshHelper> playerRef;

    public WeakMessageHandler(WeakReference<InfoListRefreshHelper> playerRef) {
        this.playerRef = playerRef;
    }

    @Override
    public void handleMessage(Message msg) {
        // The helper has been collected, so there is nothing left to update.
        if (playerRef.get() == null) {
            return;
        }

        switch (msg.what) {
            case 1:
                // Message 1: Refresh
                playerRef.get().fetchInfos(true);
                break;
            // Redraws with null time, the same call TimeSyncCallback makes when playback is not
            // paused.
            case 2:
                playerRef.get().showNewInfos(null, true);
                break;
            default:
                Log.w("PRIRENO_DEBUG", "HelperHandler: Unknown message " + msg.what);
                break;
        }
    }
}
