/*
 * Connects a Facebook SDK login to the app's server. The fetched user info goes to
 * ApiClient.loginFacebook through AccountResponseCallback, and any SDK failure becomes
 * AUTH_FAILED.
 */
package net.prireno.hrmestv.account;

import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ResponseListener;

class FacebookAuthListener implements FacebookLoginListener {
    final AccountManager accountManager;
    final ResponseListener callback;


    @Override
    public void onError(String messge) {
        callback.onError(ApiError.AUTH_FAILED);
        // onFinish is called by hand here because no server request runs on this path to call it.
        callback.onFinish();
    }

    @Override
    public void onSuccess(ThirdPartyUserInfo userJSON) {
        accountManager.apiClient.loginFacebook(userJSON, new AccountResponseCallback(accountManager, callback));
    }


    FacebookAuthListener(AccountManager accountManager, ResponseListener callback) {
        this.accountManager = accountManager;
        this.callback = callback;
    }
}
