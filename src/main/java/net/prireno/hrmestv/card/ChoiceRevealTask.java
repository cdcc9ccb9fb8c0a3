/*
 * Runs one second after GuessView.selectChoice and shows the result panel with its submit and info
 * buttons enabled, unless getCounter() is true or the card is locked.
 */
package net.prireno.hrmestv.card;

import android.view.View;

class ChoiceRevealTask implements Runnable {

    final GuessView guessView;

    ChoiceRevealTask(GuessView guessView) {
        this.guessView = guessView;
    }

    @Override
    public void run() {
        if (!guessView.getCounter() && !guessView.locked) {
            guessView.resultPanel.setVisibility(View.VISIBLE);
            guessView.submitButton.setEnabled(true);
            guessView.infoButton.setEnabled(true);
        }
    }
}
