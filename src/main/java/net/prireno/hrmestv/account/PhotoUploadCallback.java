/*
 * Follows the same pattern as CoverUploadCallback, but for the profile image. After a successful
 * upload the same bytes are saved through userSession before the caller's onSuccess. Other calls
 * pass through, cancel state included.
 */
package net.prireno.hrmestv.account;

import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.CancelableCallback;

class PhotoUploadCallback implements CancelableCallback<Void> {
    final AccountManager accountManager;
    final byte[] imageBytes;
    final CancelableCallback callback;


    public void onStart() {
        callback.onStart();
    }

    @Override
    public void onSuccess(Void result) {
        // Saving only on success keeps the local image in line with what the server accepted.
        accountManager.userSession.saveProfileImage(imageBytes);
        callback.onSuccess((Object) null);
    }

    public void onError(ApiError apiError) {
        callback.onError(apiError);
    }

    public void onFinish() {
        callback.onFinish();
    }

    public boolean isCanceled() {
        return callback.isCanceled();
    }

    PhotoUploadCallback(AccountManager accountManager, byte[] imageBytes, CancelableCallback callback) {
        this.accountManager = accountManager;
        this.imageBytes = imageBytes;
        this.callback = callback;
    }
}
