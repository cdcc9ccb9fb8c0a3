/*
 * Handles the vote-result request that GuessAnswerView.createBack sends. The result map is cached
 * under the card's info id. Then an already revealed card redraws its bars, or a card whose
 * ResultRevealTask found no cached data starts its flip. Clearing pendingRequest when the request
 * ends lets createBack send a new one.
 */
package net.prireno.hrmestv.card;

import java.util.Map;

import net.prireno.hrmestv.account.VoteCache;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ResponseListener;

class AnswerLoadCallback implements ResponseListener<Map<String, Long>> {

    final GuessAnswerView guessView;
    final VoteCache cache;

    final boolean wasRevealed;

    AnswerLoadCallback(GuessAnswerView guessView, VoteCache cache, boolean revealed) {
        this.guessView = guessView;
        this.cache = cache;
        this.wasRevealed = revealed;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Map<String, Long> t) {
        cache.putTimestamps(guessView.info.getId(), t);
        // Nothing is drawn when getCounter() returns true, but the map has already been cached
        // above.
        if (!guessView.getCounter()) {
            if (wasRevealed) {
                guessView.updateBars(t);
            } else if (guessView.waitingForResult) {
                guessView.startFlip();
            }
        }
    }

    @Override
    public void onError(ApiError error) {
    }

    @Override
    public void onFinish() {
        guessView.pendingRequest = null;
    }
}
