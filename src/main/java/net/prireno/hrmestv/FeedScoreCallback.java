/*
 * Shows the user's total score in FeedFragment.titleView. It displays "0" when the request starts
 * and again on error, and on success it shows the total and also stores it in the user session.
 */
package net.prireno.hrmestv;

import android.content.Context;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.net.ScoreResponse;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ToastCallback;

class FeedScoreCallback extends ToastCallback<ScoreResponse> {
    final FeedFragment holder;
    final Context ctx;

    /**
     * c1 is the context handed to ToastCallback for its messages, while c2 is the context used to
     * look up the user session in onSuccess.
     */
    FeedScoreCallback(FeedFragment fragment, Context c1, Context c2) {
        super(c1);
        holder = fragment;
        ctx = c2;
    }

    @Override
    public void onStart() {
        super.onStart();
        holder.titleView.setText("0");
    }

    @Override
    public void onError(ApiError error) {
        super.onError(error);
        holder.titleView.setText("0");
    }

    @Override
    public void onSuccess(ScoreResponse response) {
        AccountManager.getUserSession(ctx).setTotalScore(
                response.getTotal());
        holder.titleView.setText(String.valueOf(response.getTotal()));
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
