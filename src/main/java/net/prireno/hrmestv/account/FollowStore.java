/*
 * Keeps the list of followed users in the "follow" shared preferences as Gson JSON, loaded at
 * construction and rewritten by save after each change. refreshFromServer empties the list and
 * requests it from the server. FollowListCallback then either replaces and saves it, or reloads
 * the copy on disk. isFollowing and remove match entries by username.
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
import net.prireno.hrmestv.network.ApiClient;

public class FollowStore {
    List<Follow> follows;
    Context context;
    private SharedPreferences prefs;
    private ApiClient api;
    private AccountManager accountRepo;

    FollowStore(Context context, AccountManager accountRepo) {
        this.context = context;
        this.accountRepo = accountRepo;
        api = ApiClient.getInstance(context);
        prefs = context.getSharedPreferences("follow",
                Context.MODE_PRIVATE);
        load();
    }

    /**
     * Always starts from a new list, so missing or unreadable data leaves it empty rather than
     * null.
     */
    void load() {
        follows = new ArrayList<>();
        com.google.gson.Gson gson = GsonUtils.gson();

        try {
            List<Follow> user = gson.fromJson(prefs.getString("follow_key", null),
                    GsonUtils.TYPE_FOLLOW_LIST);
            if (user != null) {
                for (Follow i : user) {
                    follows.add(i);
                }
            }
        } catch (ClassCastException | com.google.gson.JsonParseException e) {
            Log.e("PRIRENO_DEBUG", "Failed to read cached follow list from disk");
        }
    }

    /**
     * Save follows to disk.
     */
    final void save() {
        com.google.gson.Gson gson = GsonUtils.gson();
        final String jsonFollows = gson.toJson(follows);
        prefs.edit().putString("follow_key", jsonFollows).apply();

        Log.d("PRIRENO_DEBUG", "Follow info count: " + follows.size());
    }


    public List<Follow> getFollows() {
        // A read-only view of the live list, so later changes show through it.
        return Collections.unmodifiableList(follows);
    }

    /**
     * No duplicate check: adding a followed username again stores a second entry, and remove then
     * drops only the first.
     */
    public void add(String username, String nick, String profile_image, Boolean isItem) {
        Follow follow = new Follow(username, nick, profile_image, isItem);
        follows.add(follow);
        save();
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setFollows(List<Follow> follows) {
        // Keeps the given list itself rather than a copy, so later changes by the caller affect
        // this store.
        this.follows = follows;
        save();
    }

    public boolean isFollowing(String username) {
        for (Follow follow : follows) {
            if (follow.getUsername().equals(username)) {
                return true;
            }
        }
        return false;
    }

    public int getFollowCount() {
        return follows.size();
    }

    public void remove(String username) {
        for (int i = 0; i < follows.size(); i++) {
            if (follows.get(i).getUsername().equals(username)) {
                follows.remove(i);
                save();
                break;
            }
        }
    }

    public void clear() {
        follows.clear();
        save();
    }

    /**
     * The local list is emptied at once. FollowListCallback replaces it on success and reads the
     * stored list back on failure.
     */
    public void refreshFromServer() {
        follows.clear();
        // The logged-in username is passed as both the user and the viewer argument.
        String mySession = accountRepo.getUserSession().getUsername();
        api.getFollowingList(mySession, mySession, null, true,
                new FollowListCallback(this));
    }
}
