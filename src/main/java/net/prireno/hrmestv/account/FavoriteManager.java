/*
 * Keeps the user's favorite infos and their ids in memory and in the "favorite" preferences,
 * loading both on construction and writing both after each change. favor and unfavorWithAction
 * change the local list and set first, save them, then send the request through ApiClient with a
 * FavoriteCallback. syncFavorites rereads the saved state and, for a logged-in user, hands itself
 * to FavoriteFetcher so ids from the server are added. The count comes from favoriteIds, so it can
 * exceed the loaded list, while lookups by id search only the list.
 */
package net.prireno.hrmestv.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.prireno.hrmestv.ReadyListener;
import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.CancelableToastRequest;

/**
 * The user's favorite infos. Like LikeStore, the local state changes and is saved before the
 * request is sent. favoriteIds also holds ids synced from the server whose infos are not loaded.
 */
public class FavoriteManager {
    private AccountManager accountRepo;
    private Context context;
    private SharedPreferences prefs;
    private List<Info> favorites;
    /**
     * May hold ids with no Info in favorites. In memory it shrinks only through unfavorWithAction
     * and clearFavorites, while setFavorites and addFavorites only add to it.
     */
    Set<String> favoriteIds;

    FavoriteManager(Context context, AccountManager accountRepo) {
        this.context = context;
        this.accountRepo = accountRepo;
        // Both keys live in this private file. load runs at once, so the list and the set are
        // non-null from here on.
        prefs = context.getSharedPreferences("favorite", Context.MODE_PRIVATE);
        load();
    }

    private void load() {
        com.google.gson.Gson gson = GsonUtils.gson();
        favorites = null;
        List<String> ids = null;
        try {
            // A missing key gives a null string, which Gson turns into null, so a first run falls
            // into the reset below.
            favorites = gson.fromJson(prefs.getString("keyFavorites", null), GsonUtils.TYPE_INFO_LIST);
            ids = gson.fromJson(prefs.getString("keyFavoriteIds", null), GsonUtils.TYPE_STRING_LIST);
        } catch (com.google.gson.JsonParseException e) {
            Log.e("PRIRENO_DEBUG", "Failed to read cached favorites from disk");
        }
        // If either value is missing or unreadable, both start empty, so the list and the id set
        // never come from different saves.
        if (favorites == null || ids == null) {
            favorites = new ArrayList<>();
            ids = new ArrayList<>();
        }
        favoriteIds = new HashSet<>(ids);
    }

    void saveFavorites() {
        com.google.gson.Gson gson = GsonUtils.gson();
        // Both keys go in one editor, and apply writes to disk in the background. The set is
        // copied to a list to match the list type load reads back.
        prefs.edit().putString("keyFavorites", gson.toJson(favorites))
                .putString("keyFavoriteIds", gson.toJson(new ArrayList<>(favoriteIds)))
                .apply();
    }

    /** Reloads the saved list and adds the ids the server holds (FavoriteSyncCallback). */
    void syncFavorites() {
        load();
        // The server fetch runs only for a logged-in session. Otherwise the saved state alone is
        // used.
        if (accountRepo.getUserSession().isLoggedIn()) {
            new FavoriteFetcher(this, context).fetch();
        }
    }

    void clearFavorites() {
        favorites.clear();
        favoriteIds.clear();
        saveFavorites();
    }

    public Info findFavoriteId(String infoId) {
        // Linear search that returns the first match. It returns null when the id is only in
        // favoriteIds or is nowhere.
        for (Info info : favorites) {
            if (info.getId().equals(infoId)) {
                return info;
            }
        }
        return null;
    }

    public Info findFavorite(Info info) {
        return findFavoriteId(info.getId());
    }

    public int getFavoriteCount() {
        // Counts ids, not loaded infos: with 30 ids synced and a first page of 10 infos, this
        // gives 30.
        return favoriteIds.size();
    }

    public List<Info> getFavorites() {
        return favorites;
    }

    /** Replaces the list with the server's first page. */
    public void setFavorites(List<Info> infos) {
        // Keeps the caller's list object itself, so later add and remove calls change that list.
        // Ids already in favoriteIds stay there.
        favorites = infos;
        for (Info info : infos) {
            favoriteIds.add(info.getId());
        }
        saveFavorites();
    }

    public void addFavorites(List<Info> infos) {
        for (Info info : infos) {
            // contains relies on Info.equals. The id goes into the set whether or not the info was
            // already listed.
            if (!favorites.contains(info)) {
                favorites.add(info);
            }
            favoriteIds.add(info.getId());
        }
        saveFavorites();
    }

    public void favor(Info info, ReadyListener readyListener) {
        if (!favorites.contains(info)) {
            // Index 0 puts the newest favorite first, and an info already listed keeps its place.
            favorites.add(0, info);
        }
        favoriteIds.add(info.getId());
        saveFavorites();
        // The request goes out only after the local save. A null readyListener or callback is
        // allowed, since FavoriteCallback checks both.
        ApiClient.getInstance(context).addFavorite(accountRepo.getUserSession(), info.getId(),
                System.currentTimeMillis(), new FavoriteCallback(context, readyListener, null));
    }

    /** info is what findFavoriteId returned; null means it is not a favorite. */
    public void unfavor(Info info, ReadyListener readyListener) {
        if (info != null) {
            unfavorWithAction(info.getId(), readyListener, null);
        }
    }

    public void unfavorWithAction(String infoId, ReadyListener readyListener, SimpleCallback callback) {
        // Removes every entry with the id, not just the first. The request is sent even when none
        // matched.
        for (Iterator<Info> it = favorites.iterator(); it.hasNext(); ) {
            if (it.next().getId().equals(infoId)) {
                it.remove();
            }
        }
        favoriteIds.remove(infoId);
        saveFavorites();
        ApiClient.getInstance(context).unfavor(accountRepo.getUserSession(), infoId,
                new FavoriteCallback(context, readyListener, callback));
    }

    /** Runs the callback once the server answers; an auth failure asks the listener to log in. */
    private static class FavoriteCallback extends CancelableToastRequest<Void> {
        private final ReadyListener readyListener;
        private final SimpleCallback callback;

        FavoriteCallback(Context context, ReadyListener readyListener, SimpleCallback callback) {
            super(context);
            this.readyListener = readyListener;
            this.callback = callback;
        }

        @Override
        public void onSuccess(Void response) {
            if (callback != null) {
                callback.onComplete();
            }
        }

        @Override
        public boolean isCanceled() {
            // Asks the listener for a login when there is one, and always answers true.
            if (readyListener != null) {
                readyListener.onLoginRequired();
            }
            return true;
        }
    }
}
