/*
 * Forwards a password change's callbacks to the caller. On success it replaces the stored session
 * token with the one from the response.
 */
package net.prireno.hrmestv.account;

import net.prireno.hrmestv.model.net.ChangePasswordResponse;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.CancelableCallback;

import org.apache.commons.lang3.StringUtils;

class ChangePasswordCallback implements CancelableCallback<ChangePasswordResponse> {
    final AccountManager accountManager;
    final CancelableCallback callback;


    @Override
    public void onStart() {
        callback.onStart();
    }

    @Override
    public void onError(ApiError apiError) {
        callback.onError(apiError);
    }

    @Override
    public void onSuccess(ChangePasswordResponse response) {
        String session = response.getSession();
        // StringUtils.isEmpty is true for both null and "", so either value keeps the current
        // token. In both cases the caller still gets onSuccess with null.
        if (!StringUtils.isEmpty(session)) {
            accountManager.userSession.setSession(session);
        }
        callback.onSuccess((Object) null);
    }

    @Override
    public void onFinish() {
        callback.onFinish();
    }

    @Override
    public boolean isCanceled() {
        // Cancel state belongs to the caller's callback.
        return callback.isCanceled();
    }

    ChangePasswordCallback(AccountManager accountManager, CancelableCallback callback) {
        this.accountManager = accountManager;
        this.callback = callback;
    }
}
