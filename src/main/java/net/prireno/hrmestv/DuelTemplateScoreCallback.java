/*
 * Fetches the user's total score, writes it into the given AccountStore, and redraws the template
 * list so rows that show the score pick up the new value.
 */
package net.prireno.hrmestv;

import android.content.Context;

import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.model.net.ScoreResponse;
import net.prireno.hrmestv.network.CancelableToastRequest;

class DuelTemplateScoreCallback extends CancelableToastRequest<ScoreResponse> {
    final TemplateListAdapter adapter;
    final AccountStore listener;

    DuelTemplateScoreCallback(TemplateListAdapter adapter, Context context, AccountStore profile) {
        super(context);
        this.adapter = adapter;
        this.listener = profile;
    }

    @Override
    public void onSuccess(ScoreResponse response) {
        // The field named listener holds the AccountStore passed as profile, and the total is
        // stored there before the list is redrawn.
        listener.setTotalScore(response.getTotal());
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public boolean isCanceled() {
        return true;
    }
}
