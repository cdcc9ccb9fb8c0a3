package net.prireno.hrmestv.account;

import android.util.Log;

import net.prireno.hrmestv.AppUtils;
import net.prireno.hrmestv.model.net.FollowResponse;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.CancelableCallback;

/**
 * Replaces the store's list with the server's, saves it, then sends the login broadcast.
 */
class FollowListCallback implements CancelableCallback<FollowResponse> {
    final FollowStore store;

    FollowListCallback(FollowStore store) {
        this.store = store;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(ApiError error) {
        // Errors are logged, and the list emptied by refreshFromServer is read back from disk, so a
        // later save does not overwrite the stored follows with an empty list.
        Log.e("PRIRENO_DEBUG", "Failed to load following list");
        store.load();
    }

    @Override
    public void onSuccess(FollowResponse response) {
        store.follows = response.getFollowList();
        store.save();
        AppUtils.sendLoginBroadcast(store.context);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public boolean isCanceled() {
        return false;
    }
}
