/*
 * Receives WeChatLogin's outcome. An auth code goes to ApiClient.loginWeixin through
 * AccountResponseCallback, and every failure ends the caller's request with an error followed by
 * onFinish.
 */
package net.prireno.hrmestv.account;

import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ResponseListener;

class WeixinAuthListener implements WeChatLoginListener {
    final AccountManager accountManager;
    final ResponseListener callback;

    @Override
    public void onCodeReceived(String code) {
        accountManager.apiClient.loginWeixin(code, new AccountResponseCallback(accountManager, callback));
    }

    @Override
    public void onFailed() {
        callback.onError(ApiError.AUTH_FAILED);
        // onFinish is called by hand because no server request ran to call it.
        callback.onFinish();
    }

    @Override
    public void onUnavailable(boolean canceled) {
        // The canceled flag picks the error: true reports WEIXIN_NOT_SUPPORTED and false reports
        // WEIXIN_NOT_INSTALLED.
        callback.onError(canceled ? ApiError.WEIXIN_NOT_SUPPORTED : ApiError.WEIXIN_NOT_INSTALLED);
        callback.onFinish();
    }

    WeixinAuthListener(AccountManager accountManager, ResponseListener callback) {
        this.accountManager = accountManager;
        this.callback = callback;
    }
}
