package net.prireno.hrmestv;

import android.content.Context;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.net.ScoreResponse;
import net.prireno.hrmestv.network.CancelableToastRequest;

class ScoreCallback extends CancelableToastRequest<ScoreResponse> {
    final CreateDuelInstanceActivity activity;


    ScoreCallback(CreateDuelInstanceActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ScoreResponse response) {
        // Stores the total; onFinish reads it back from the account store.
        AccountManager.getUserSession(this.activity).setTotalScore(response.getTotal());
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Reads the stored total, not the response, so the last saved value shows if this call
        // brought none. The hint needs the template for the creator minimum cost.
        if (this.activity.template != null) {
            this.activity.creatorCostInput.setHint(String.format(this.activity.getString(R.string.duel_instance_input_hint),
                    new Object[]{String.valueOf(this.activity.template.getCost().getCreatorMinCost()),
                            String.valueOf(AccountManager.getUserSession(this.activity).getTotalScore())}));
        }
        this.activity.footerText.setText(String.valueOf(AccountManager.getUserSession(this.activity).getTotalScore()));
    }

    @Override
    public boolean isCanceled() {
        return true;
    }
}
