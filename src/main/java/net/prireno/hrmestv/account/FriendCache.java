/*
 * Keeps the user's follow list in memory and mirrors it as JSON under "friends_key" in the
 * "friends" preferences. The constructor loads the stored list once. setFollows and clearFollows
 * change the in-memory list and then rewrite the whole JSON. getFollows hands out only a read-only
 * view.
 */
package net.prireno.hrmestv.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.prireno.hrmestv.model.Follow;
import net.prireno.hrmestv.model.GsonUtils;

public class FriendCache {
    private SharedPreferences prefs;
    private AccountManager callback;
    private List<Follow> follows;

    FriendCache(Context context, AccountManager callback) {
        this.callback = callback;
        prefs = context.getSharedPreferences("friends", Context.MODE_PRIVATE);
        loadFollows();
    }

    /**
     * Copies the stored entries into a fresh ArrayList so that clearFollows can later clear it. A
     * missing key or unreadable JSON leaves the list empty and only logs.
     */
    private void loadFollows() {
        follows = new ArrayList<>();
        com.google.gson.Gson gson = GsonUtils.gson();
        try {
            List<Follow> cachedFollows = gson.fromJson(prefs.getString("friends_key", null), GsonUtils.TYPE_FOLLOW_LIST);
            if (cachedFollows != null) {
                for (Follow follow : cachedFollows) {
                    follows.add(follow);
                }
            }
        } catch (ClassCastException | com.google.gson.JsonParseException e) {
            Log.e("PRIRENO_DEBUG", "Failed to read cached follow list from disk");
        }
    }

    private void saveFollows() {
        com.google.gson.Gson gson = GsonUtils.gson();
        String json = gson.toJson(follows);
        prefs.edit().putString("friends_key", json).apply();
    }

    public List<Follow> getFollows() {
        return Collections.unmodifiableList(follows);
    }

    /**
     * The field becomes the caller's own list object, so a later clearFollows empties that same
     * list.
     */
    public void setFollows(List<Follow> follows) {
        this.follows = follows;
        saveFollows();
    }

    public void clearFollows() {
        follows.clear();
        saveFollows();
    }
}
