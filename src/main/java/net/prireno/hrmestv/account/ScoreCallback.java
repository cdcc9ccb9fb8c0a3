/*
 * Stores the total from a score reply in userSession. Everything else comes from
 * CancelableToastRequest.
 */
package net.prireno.hrmestv.account;

import android.content.Context;

import net.prireno.hrmestv.model.net.ScoreResponse;
import net.prireno.hrmestv.network.CancelableToastRequest;

class ScoreCallback extends CancelableToastRequest<ScoreResponse> {
    final AccountManager accountManager;


    @Override
    public void onSuccess(ScoreResponse response) {
        accountManager.userSession.setTotalScore(response.getTotal());
    }

    @Override
    public boolean isCanceled() {
        // Never reports itself canceled, so the score is stored whenever the reply arrives.
        return false;
    }

    ScoreCallback(AccountManager accountManager, Context context) {
        super(context);
        this.accountManager = accountManager;
    }
}
