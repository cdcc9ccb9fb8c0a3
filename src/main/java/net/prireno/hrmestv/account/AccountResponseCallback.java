/*
 * Turns an AccountResponse from a login, registration or bind into local state before telling the
 * caller. It stores the account, reloads per-user data, reconnects the push socket with the new
 * session, and then reports success with a null value. Start, error and finish events pass
 * straight through to the wrapped listener.
 */
package net.prireno.hrmestv.account;


import net.prireno.hrmestv.AppUtils;
import net.prireno.hrmestv.cache.ValueTracker;
import net.prireno.hrmestv.model.net.AccountResponse;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.PushWebSocket;
import net.prireno.hrmestv.network.ResponseListener;

class AccountResponseCallback implements ResponseListener<AccountResponse> {
    final AccountManager accountManager;
    protected ResponseListener<Void> callback;


    @Override
    public void onStart() {
        callback.onStart();
    }

    @Override
    public void onError(ApiError apiError) {
        callback.onError(apiError);
    }

    @Override
    public void onSuccess(AccountResponse response) {
        // setAccount must come first, because logoutAll, the score request and the delayed chat
        // login all read the new username and session from userSession.
        accountManager.userSession.setAccount(response);
        accountManager.logoutAll();
        PushWebSocket.getInstance(accountManager.context).connect(AppUtils.getDeviceId2(accountManager.context), response.getSession(), response.getUsername());
        callback.onSuccess((Void) null);
        // ValueTracker receives the username only after the caller's onSuccess has returned.
        ValueTracker.getInstance().setValue(response.getUsername());
    }

    @Override
    public void onFinish() {
        callback.onFinish();
    }

    public AccountResponseCallback(AccountManager accountManager, ResponseListener callback) {
        this.accountManager = accountManager;
        this.callback = callback;
    }
}
