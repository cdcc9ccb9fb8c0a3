/*
 * Handles a score request for PointActivity. The balance view shows "+0" at start and on error; on
 * success the total is saved in the stored session and the daily earnings are shown signed, e.g.
 * 15 as "+15" and -5 as "-5". onFinish shows the stored total, so after an error the last saved
 * total stays. Each isCanceled call triggers onLoginRequired and returns true.
 */
package net.prireno.hrmestv;

import android.content.Context;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.model.net.ScoreResponse;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.CancelableToastRequest;

class PointScoreCallback extends CancelableToastRequest<ScoreResponse> {
    
    final PointActivity activity;
    
    PointScoreCallback(PointActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
    
    @Override
    public void onStart() {
        super.onStart();
        activity.balanceView.setText("+0");
    }
    
    @Override
    public void onError(ApiError error) {
        super.onError(error);
        activity.balanceView.setText("+0");
    }

    @Override
    public void onSuccess(ScoreResponse response) {
        // update total score
        AccountStore store = AccountManager.getUserSession(activity);
        store.setTotalScore(response.getTotal());
        
        int balance = response.getEarnDaily();
        if (balance >= 0) {
            activity.balanceView.setText("+" + String.valueOf(balance));
        } else {
            activity.balanceView.setText(String.valueOf(balance));
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.pointsView.setText(String.valueOf(
                AccountManager.getUserSession(activity).getTotalScore()));
    }

    @Override
    public boolean isCanceled() {
        activity.onLoginRequired();
        return true;
    }
    
}
