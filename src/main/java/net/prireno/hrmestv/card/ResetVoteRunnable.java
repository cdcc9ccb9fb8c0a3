/*
 * After the one-second delay from selectChoice, shows the vote bar and enables its buttons, but
 * only if the card still owns its container.
 */
package net.prireno.hrmestv.card;

import android.view.View;

class ResetVoteRunnable implements Runnable {

    final VoteItemView item;

    ResetVoteRunnable(VoteItemView item) {
        this.item = item;
    }

    @Override
    public void run() {
        if (!item.getCounter()) {
            item.voteContainer.setVisibility(View.VISIBLE);
            item.submitButton.setEnabled(true);
            item.resultButton.setEnabled(true);
        }
    }
}
