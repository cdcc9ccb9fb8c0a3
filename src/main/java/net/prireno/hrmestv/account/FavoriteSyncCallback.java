/*
 * Merges the server's favorite list into the owning FavoriteFetcher's manager: each returned
 * item's info id is added to favoriteIds, then the result is saved once. It never reports
 * cancellation.
 */
package net.prireno.hrmestv.account;

import android.content.Context;
import android.util.Log;

import java.util.List;

import net.prireno.hrmestv.model.net.FavoriteResponseItem;
import net.prireno.hrmestv.network.CancelableToastRequest;

class FavoriteSyncCallback extends CancelableToastRequest<List<FavoriteResponseItem>> {

    final FavoriteFetcher owner;

    FavoriteSyncCallback(FavoriteFetcher owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onSuccess(List<FavoriteResponseItem> response){
        Log.d("PRIRENO_DEBUG","syncFromServer() onSuccess response size" + response.size());

        for (FavoriteResponseItem item : response) {
            // Ids are added to the existing contents rather than replacing them, so local entries
            // absent from the response are kept.
            owner.manager.favoriteIds.add(item.getInfoId());
        }
        owner.manager.saveFavorites();
    }

    @Override
    public boolean isCanceled() {
        return false;
    }
}
