/*
 * Receives the outcome of a Twitter sign-in and passes it on to callback. A loaded account is sent
 * to the server's Twitter login, whose answer AccountResponseCallback relays to that same
 * callback. onAuthorized does nothing.
 */
package net.prireno.hrmestv.account;

import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ResponseListener;

/**
 * Bridges TwitterLogin events: a loaded account goes to loginTwitter. A failure ends with
 * AUTH_FAILED followed by onFinish.
 */
class TwitterAuthListener implements TwitterLoginListener {
    final AccountManager accountManager;
    final ResponseListener callback;


    public void onAuthorized() {

    }

    @Override
    public void onUserLoaded(AccountInfo accountInfo) {
        accountManager.apiClient.loginTwitter(accountInfo, new AccountResponseCallback(accountManager, callback));
    }

    @Override
    public void onAuthFailed() {
        // The error is delivered before onFinish, so the listener already has it when its flow
        // ends.
        callback.onError(ApiError.AUTH_FAILED);
        callback.onFinish();
    }

    TwitterAuthListener(AccountManager accountManager, ResponseListener callback) {
        this.accountManager = accountManager;
        this.callback = callback;
    }
}
