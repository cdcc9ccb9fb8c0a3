/*
 * Adapts AccountResponseCallback to CancelableCallback by reporting the wrapped listener's cancel
 * state, while keeping the base class's handling of a successful account reply.
 */
package net.prireno.hrmestv.account;

import net.prireno.hrmestv.model.net.AccountResponse;
import net.prireno.hrmestv.network.CancelableCallback;

class AccountCallback extends AccountResponseCallback implements CancelableCallback<AccountResponse> {
    final AccountManager accountManager;


    public boolean isCanceled() {
        // The cast works because the only constructor accepts a CancelableCallback, which the base
        // class stores as callback.
        return (((CancelableCallback) callback).isCanceled());
    }

    public AccountCallback(AccountManager accountManager, CancelableCallback callback) {
        super(accountManager, callback);
        this.accountManager = accountManager;
    }
}
