/*
 * Copies each frame of a float ValueAnimator into one TextProgressBar, so
 * GuessAnswerView.onFlipEnd can grow every choice bar from zero to its value after the flip.
 */
package net.prireno.hrmestv.card;

import android.animation.ValueAnimator;

import net.prireno.hrmestv.view.TextProgressBar;

class BarAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    final GuessAnswerView guessView;
    final TextProgressBar bar;

    BarAnimationListener(GuessAnswerView guessView, TextProgressBar bar) {
        this.guessView = guessView;
        this.bar = bar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (Float) animation.getAnimatedValue();
        bar.setProgress(progress);
    }
}
