/*
 * Runs two seconds after a scratch reveal on GuessAnswerView. It clears the view's reveal handle,
 * then flips the card if vote results are cached. Otherwise it sets waitingForResult so
 * AnswerLoadCallback flips the card when the request finishes.
 */
package net.prireno.hrmestv.card;

import java.util.Map;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.VoteCache;
import net.prireno.hrmestv.model.Info;

class ResultRevealTask implements Runnable {

    final GuessAnswerView guessView;

    ResultRevealTask(GuessAnswerView guessView) {
        this.guessView = guessView;
    }

    @Override
    public void run() {
        guessView.revealTask = null;
        if (guessView.getCounter()) {
            return;
        }

        final Info info = guessView.info;
        // Bars are first set from a null map, the same input createBack passes when nothing is
        // cached.
        guessView.updateBars(null);

        VoteCache voteCache = AccountManager.getLocationManager(guessView.container.getContext());
        Map<String, Long> t = voteCache.getTimestamps(info.getId());
        if (t == null) {
            // Waiting for server result...
            guessView.waitingForResult = true;
        } else {
            guessView.startFlip();
        }
    }
}
