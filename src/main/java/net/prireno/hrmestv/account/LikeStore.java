/*
 * Tracks what the current user has liked: three id lists (infos or threads, replies, UGC replies)
 * and a per-info like count map, stored as Gson JSON in the "like" shared preferences. Each like
 * or unlike first updates the local list and saves it. It then sends the matching request through
 * ApiClient with a NoopCallback, so the server's answer, errors included, is never acted on and
 * local state is not rolled back. Like checks scan the lists by string equality.
 */
package net.prireno.hrmestv.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.CancelableCallback;

public class LikeStore {
    private AccountManager accountRepo;
    private List<String> infoOrThreadLikes;
    private List<String> replyLikes;
    private List<String> ugcReplyLikes;
    private Map<String, Integer> infoDetailLikeCounts;

    private SharedPreferences prefs;
    private ApiClient api;

    LikeStore(Context context, AccountManager accountRepo) {
        this.accountRepo = accountRepo;
        api = ApiClient.getInstance(context);
        prefs = context.getSharedPreferences("like",Context.MODE_PRIVATE);
        load();
    }

    /**
     * If any of the four values is missing or unreadable, all four are reset to empty, discarding
     * the ones that did load.
     */
    private void load() {
        infoOrThreadLikes = null;
        replyLikes = null;
        ugcReplyLikes = null;
        infoDetailLikeCounts = null;
        com.google.gson.Gson gson = GsonUtils.gson();
        try {
            infoOrThreadLikes = gson.fromJson(prefs.getString("keyInfoOrThread", null),
                    GsonUtils.TYPE_STRING_LIST);
            replyLikes = gson.fromJson(prefs.getString("keyReply", null),
                    GsonUtils.TYPE_STRING_LIST);
            ugcReplyLikes = gson.fromJson(prefs.getString("keyUgcReply", null),
                    GsonUtils.TYPE_STRING_LIST);
            infoDetailLikeCounts = gson.fromJson(prefs.getString("keyInfoDetailLikeCount", null),
                    GsonUtils.TYPE_STRING_INT_MAP);
        } catch (ClassCastException | com.google.gson.JsonParseException e) {
            Log.e("PRIRENO_DEBUG", "Failed to read cached like list from disk");
        }

        if (infoOrThreadLikes == null || replyLikes == null || ugcReplyLikes == null || infoDetailLikeCounts == null) {
            infoOrThreadLikes = new ArrayList<>();
            replyLikes = new ArrayList<>();
            ugcReplyLikes = new ArrayList<>();
            infoDetailLikeCounts = new HashMap<>();
        }
    }

    private void save() {
        com.google.gson.Gson gson = GsonUtils.gson();
        prefs.edit().putString("keyInfoOrThread",
                gson.toJson(infoOrThreadLikes))
                .putString("keyReply", gson.toJson(replyLikes))
                .putString("keyUgcReply", gson.toJson(ugcReplyLikes))
                .putString("keyInfoDetailLikeCount", gson.toJson(infoDetailLikeCounts))
                .apply();

        Log.d("PRIRENO_DEBUG", "Like info/thread count: " + infoOrThreadLikes.size() +
                ", reply count: " + replyLikes.size());
    }

    /**
     * Ids with no stored count read as 0.
     */
    public int getInfoDetailLikeCount(String id) {
        return infoDetailLikeCounts.get(id) == null ? 0 : infoDetailLikeCounts.get(id);
    }

    /**
     * Empties local state only; nothing is sent to the server.
     */
    void clear() {
        infoOrThreadLikes.clear();
        replyLikes.clear();
        ugcReplyLikes.clear();
        infoDetailLikeCounts.clear();
        save();
    }

    public void putInfoDetailLikeCount(String infoID, int count) {
        infoDetailLikeCounts.put(infoID, count);
        save();
    }

    /**
     * Adds without checking for an existing entry, so liking twice stores the id twice and raises
     * the count by 2; a count of 5 becomes 6 per call. putInfoDetailLikeCount already saves, so
     * this saves twice.
     */
    public void likeInfoOrThread(String infoOrThreadId) {
        infoOrThreadLikes.add(infoOrThreadId);
        putInfoDetailLikeCount(infoOrThreadId, getInfoDetailLikeCount(infoOrThreadId) + 1);
        save();

        CancelableCallback<Void> callback = new NoopCallback();
        // Thread likes pass the id in the first id argument and null for the reply; likeReply
        // below uses the opposite arrangement.
        api.likeThread(accountRepo.getUserSession(), infoOrThreadId, null, callback);
    }

    public void likeReply(String replyId) {
        replyLikes.add(replyId);
        save();

        CancelableCallback<Void> callback = new NoopCallback();
        api.likeThread(accountRepo.getUserSession(), null, replyId, callback);
    }

    public void likeUgcReply(String replyId) {
        ugcReplyLikes.add(replyId);
        save();

        CancelableCallback<Void> callback = new NoopCallback();
        // The same likeReply call serves both directions: true here, false in unlikeUgcReply.
        api.likeReply(true, replyId, callback);
    }

    /**
     * List remove drops only the first matching id. The count is decremented with no floor, so an
     * id whose count reads 0 goes to -1.
     */
    public void unlikeInfoOrThread(String infoOrThreadId) {
        infoOrThreadLikes.remove(infoOrThreadId);
        putInfoDetailLikeCount(infoOrThreadId, getInfoDetailLikeCount(infoOrThreadId) - 1);
        save();

        CancelableCallback<Void> callback = new NoopCallback();
        api.unlikeThread(accountRepo.getUserSession(), infoOrThreadId, null, callback);
    }

    public void unlikeReply(String replyId) {
        replyLikes.remove(replyId);
        save();

        CancelableCallback<Void> callback = new NoopCallback();
        api.unlikeThread(accountRepo.getUserSession(), null, replyId, callback);
    }

    public void unlikeUgcReply(String replyId) {
        ugcReplyLikes.remove(replyId);
        save();

        CancelableCallback<Void> callback = new NoopCallback();
        api.likeReply(false, replyId, callback);
    }

    /**
     * Linear scan with equals, matching List.contains.
     */
    public boolean isInfoOrThreadLiked(String infoOrThreadId) {
        for (String id : infoOrThreadLikes) {
            if (id.equals(infoOrThreadId)) {
                return true;
            }
        }
        return false;
    }

    public boolean isReplyLiked(String replyId) {
        for (String id : replyLikes) {
            if (id.equals(replyId)) {
                return true;
            }
        }
        return false;
    }

    public boolean isUgcReplyLiked(String replyId) {
        for (String id : ugcReplyLikes) {
            if (id.equals(replyId)) {
                return true;
            }
        }
        return false;
    }
}
