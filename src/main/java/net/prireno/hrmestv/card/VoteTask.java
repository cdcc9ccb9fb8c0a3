/*
 * Handles the outcome of a vote request for a VoteItemView. On success it marks the card as voted,
 * stores the selected index and the returned timestamps in the vote cache under the info id, and
 * starts the flip. On error it logs the id and re-enables the submit and result buttons. Both UI
 * steps run only when the card's getCounter returns false, and onFinish clears the card's pending
 * request reference.
 */
package net.prireno.hrmestv.card;

import android.content.Context;
import android.util.Log;

import java.util.Map;

import net.prireno.hrmestv.ReadyListener;
import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.CancelableToastRequest;

class VoteTask extends CancelableToastRequest<Map<String, Long>> {

    final VoteItemView card;
    final Context context;
    final ReadyListener callback;

    VoteTask(VoteItemView card, Context toastContext, Context context, ReadyListener callback) {
        super(toastContext);
        this.card = card;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Map<String, Long> timestamps) {
        card.hasVoted = true;
        // The cache writes run before the getCounter check, so the vote is stored even when the
        // flip is skipped.
        AccountManager.getLocationManager(context).setVotePair(card.info.getId(),
                card.selectedIndex, 1);
        AccountManager.getLocationManager(context)
                .putTimestamps(card.info.getId(), timestamps);
        if (card.getCounter() == false) {
            card.startFlip();
        }
    }

    @Override
    public void onError(ApiError apiError) {
        super.onError(apiError);
        Log.e("PRIRENO_DEBUG", "Failed to vote. ID: " + card.info.getId());
        if (card.getCounter() == false) {
            card.submitButton.setEnabled(true);
            card.resultButton.setEnabled(true);
        }
    }

    @Override
    public boolean isCanceled() {
        callback.onLoginRequired();
        return true;
    }

    @Override
    public void onFinish() {
        // Clearing the reference lets the card tell that no vote request is still in flight.
        card.voteRequest = null;
    }
}
