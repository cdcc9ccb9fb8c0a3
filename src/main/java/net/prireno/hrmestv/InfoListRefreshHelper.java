/*
 * Turns an episode's infos into cards and reports the shown prefix of them to a
 * ProgramListListener. init shows every card at once. showNewInfos counts the cards that have
 * reached their time, using a clock made of timeOffset plus elapsed realtime, and reports the
 * count when it changes. It then stores the id of the last shown info in the "episodeSync"
 * preferences under the episode id, and queues handler message 2 for when the next card is due.
 * reset and release remove handler messages 1 and 2, cancel the sync request and clear
 * keep-screen-on on the saved view.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.prireno.hrmestv.card.Card;
import net.prireno.hrmestv.model.Episode;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.network.ApiClient;

public class InfoListRefreshHelper {

    /**
     * Added to SystemClock.elapsedRealtime to put the current time on the same clock that
     * toAbsoluteTime uses.
     */
    protected long timeOffset;
    protected long startOffset;
    protected com.android.volley.Request<?> refreshRequest;
    protected WeakMessageHandler handler;
    protected Episode episode;
    protected String pendingInfoId;
    protected List<Card> infoItems;
    protected ProgramListListener listener;
    /**
     * Number of items shown so far.
     */
    protected int shownCount;
    protected InfoListHost callback;
    protected Context context;
    protected SharedPreferences prefs;
    /**
     * Screen view whose keep-screen-on flag is cleared on release.
     */
    protected View screenView;

    public InfoListRefreshHelper(Context context,ProgramListListener listener,InfoListHost callback){
        this.context = context;
        prefs = context.getSharedPreferences("episodeSync", 0);
        this.listener = listener;
        this.callback = callback;
        handler = new WeakMessageHandler(new WeakReference<>(this));

    }
    /** Convert relative time to absolute timeline */
    protected long toAbsoluteTime(long relativeTime) {
        // Example: an episode start of 1,000,000, a relative time of 60,000 and a startOffset of 0
        // give 1,060,000.
        return (episode.getStart() + relativeTime) + startOffset;
    }

    /** Public instance call to release timely resources */
    public void reset() {
        release();
        // After reset, showNewInfos and fetchInfos need init to run again, since they read episode
        // and infoItems.
        episode = null;
        infoItems = null;
    }

    protected void showNewInfos(Long periodStartTime, boolean isTopAlign) {
        final long now = timeOffset + SystemClock.elapsedRealtime();
        final int oldNextInfo = shownCount;
        // Skip items that have already started or not shall be displayed
        shownCount = 0;
        while (shownCount < infoItems.size()) {
            Long detailTime = infoItems.get(shownCount).getInfo()
                    .getTime();
            if (detailTime != null) {
                if (periodStartTime == null) {
                    if (toAbsoluteTime(detailTime) >= now) {
                        break;
                    }
                } else {
                    // Do not show items that started before period beginning
                    if (detailTime >= periodStartTime) {
                        break;
                    }
                }
            }
            ++shownCount;
        }
        if (shownCount != oldNextInfo) {
            // pendingInfoId is sent only with this report and is cleared below either way.
            listener.onProgramsLoaded(infoItems.subList(0, shownCount), pendingInfoId, isTopAlign);
            // Notify the host if we do added some items
            if (shownCount > oldNextInfo) {
                callback.onNewInfoAdded(isTopAlign);
            }
            final String readUpTo;
            // With nothing shown, the stored value is null.
            if (shownCount == 0) {
                readUpTo = null;
            } else {
                readUpTo = infoItems.get(shownCount - 1).getInfo()
                        .getId();
            }
            prefs.edit()
                    .putString(episode.getId(), readUpTo)
                    .apply();
            Log.d("PRIRENO_DEBUG", "Info refreshed: added " + (shownCount - oldNextInfo) + ", total " + shownCount);
        }
        pendingInfoId = null;

        // schedule another refresh if we still have not jumped to the end
        if (shownCount < infoItems.size() && periodStartTime == null) {
            // Continuing the example, the next message is queued 120,000 - 90,000 = 30,000 ms
            // later. When a period start is given, no message is queued.
            long refreshInterval = toAbsoluteTime(infoItems.get(shownCount).getInfo().getTime()) - now;
            handler.sendEmptyMessageDelayed(2, refreshInterval);
        }
    }


    /** Initializes the items that need refresh with a non-null info. */
    public void init(final Episode episode,
                     List<Info> infos, final View screenView, boolean isTopAlign) {
        this.episode = episode;
        this.infoItems = new ArrayList<>();
        for(Info info:infos){
            infoItems.add(info.createBriefInfo(null));
        }
        pendingInfoId = null;
        shownCount = 0;
        this.screenView = screenView;

        // show all infos so far
        shownCount = infoItems.size();
        Log.d("PRIRENO_DEBUG", "InfoListRefreshHelper init the mNextInfo=" + shownCount);
        if (shownCount > 0) {
            listener.onProgramsLoaded(
                    infoItems.subList(0, shownCount), null, isTopAlign);
        }
    }

    /** Start refresh of nearest future infos. */
    protected void fetchInfos(boolean isTopAlign) {
        // Drops any queued message 2 before starting the sync.
        handler.removeMessages(2);
        refreshRequest = ApiClient.getInstance(context).sync(
                episode.getId(), new TimeSyncCallback(this, isTopAlign));
    }


    /**
     * Releases time-critical shared resources.
     */
    public void release() {
        // Can run before init, because screenView is only used once it has been set.
        handler.removeMessages(1);
        handler.removeMessages(2);
        if (refreshRequest != null) {
            refreshRequest.cancel();
        }
        if (screenView != null) {
            screenView.setKeepScreenOn(false);
        }
    }
}
