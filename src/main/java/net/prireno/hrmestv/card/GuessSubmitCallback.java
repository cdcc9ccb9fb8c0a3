/*
 * Handles the result of GuessView.submitGuess. On success it stores the chosen index as the user's
 * vote, shows it on the back and flips, unless a second vote already exists for the answer id. On
 * error it re-enables the buttons that submitGuess disabled, and onFinish clears the card's
 * pendingRequest.
 */
package net.prireno.hrmestv.card;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.Map;

import net.prireno.hrmestv.ReadyListener;
import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.VoteCache;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.CancelableToastRequest;

class GuessSubmitCallback extends CancelableToastRequest<Map<String, Long>> {

    final GuessView guessView;
    final Context context;
    final ReadyListener listener;

    GuessSubmitCallback(GuessView guessView, Context toastContext, Context context, ReadyListener listener) {
        super(toastContext);
        this.guessView = guessView;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Map<String, Long> result) {
        VoteCache voteCache = AccountManager.getLocationManager(context);
        // When a second vote already exists under this answer id, the result leaves the card
        // unchanged.
        if (!voteCache.hasSecondVote(guessView.brief.getAnswerId())) {
            guessView.answered = true;
            voteCache.setVote(guessView.brief.getAnswerId(), guessView.selectedIndex);

            // The view is touched only when getCounter() returns false; the vote is cached
            // regardless.
            if (!guessView.getCounter()) {
                guessView.resultText.setText(guessView.brief.getChoicesText().get(guessView.selectedIndex));
                guessView.resultText.setVisibility(View.VISIBLE);
                guessView.startFlip();
            }
        }
    }

    @Override
    public void onError(ApiError error) {
        super.onError(error);
        Log.e("APP_DEBUG", "Failed to guess. ID: " + guessView.info.getId());
        if (!guessView.getCounter()) {
            guessView.submitButton.setEnabled(true);
            guessView.infoButton.setEnabled(true);
        }
    }

    @Override
    public void onFinish() {
        guessView.pendingRequest = null;
    }

    /**
     * Asks the listener for a login and reports the request as canceled.
     */
    @Override
    public boolean isCanceled() {
        listener.onLoginRequired();
        return true;
    }
}
