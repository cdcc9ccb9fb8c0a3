/*
 * Receives WeiboLogin's events. Loaded account info goes to ApiClient.loginWeibo with an
 * AccountResponseCallback. Auth failure, cancel and user-info failure each end the caller's
 * request with an error followed by onFinish.
 */
package net.prireno.hrmestv.account;

import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ResponseListener;

class ThirdPartyAuthListener implements WeiboLoginListener {
    final AccountManager accountManager;
    final ResponseListener callback;


    /**
     * Authorization alone does nothing, because the server login waits for onUserLoaded.
     */
    public void onAuthorized() {

    }

    @Override
    public void onUserLoaded(WeiboAccountInfo accountInfo) {
        accountManager.apiClient.loginWeibo(accountInfo, new AccountResponseCallback(accountManager, callback));
    }

    @Override
    public void onAuthFailed() {
        callback.onError(ApiError.AUTH_FAILED);
        callback.onFinish();
    }

    @Override
    public void onAuthCancelled() {
        // Cancel is the only case reported as AUTH_CANCELED rather than AUTH_FAILED.
        callback.onError(ApiError.AUTH_CANCELED);
        callback.onFinish();
    }

    @Override
    public void onUserInfoFailed() {
        callback.onError(ApiError.AUTH_FAILED);
        callback.onFinish();
    }

    ThirdPartyAuthListener(AccountManager accountManager, ResponseListener callback) {
        this.accountManager = accountManager;
        this.callback = callback;
    }
}
