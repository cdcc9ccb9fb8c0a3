/*
 * Wraps a banner upload's callback. On success it saves the uploaded bytes through userSession and
 * then reports success with null, while start, error, finish and cancel state pass through
 * unchanged.
 */
package net.prireno.hrmestv.account;

import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.CancelableCallback;

class CoverUploadCallback implements CancelableCallback<Void> {
    final AccountManager accountManager;
    final byte[] bannerBytes;
    final CancelableCallback callback;


    @Override
    public void onStart() {
        callback.onStart();
    }

    @Override
    public void onSuccess(Void result) {
        // The bytes are saved before the caller is told, so by the time the caller reacts to
        // success the local banner has been stored.
        accountManager.userSession.saveProfileBanner(bannerBytes);
        callback.onSuccess((Object) null);
    }

    @Override
    public void onError(ApiError apiError) {
        callback.onError(apiError);
    }

    @Override
    public void onFinish() {
        callback.onFinish();
    }

    @Override
    public boolean isCanceled() {
        return callback.isCanceled();
    }

    CoverUploadCallback(AccountManager accountManager, byte[] bannerBytes, CancelableCallback callback) {
        this.accountManager = accountManager;
        this.bannerBytes = bannerBytes;
        this.callback = callback;
    }
}
