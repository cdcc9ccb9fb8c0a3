package net.prireno.hrmestv.account;

import android.content.Context;

import net.prireno.hrmestv.network.ApiClient;

/**
 * Fetches the ids of the user's favorites from the server into manager (FavoriteSyncCallback).
 */
class FavoriteFetcher {
    final FavoriteManager manager;
    private final Context context;

    FavoriteFetcher(FavoriteManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    void fetch() {
        ApiClient.getInstance(context).getFavorites(AccountManager.getUserSession(context),
                new FavoriteSyncCallback(this, context));
    }
}
