/*
 * Feeds each animated float value straight into a text progress bar, so the bar follows the
 * animator's range and timing.
 */
package net.prireno.hrmestv.card;

import android.animation.ValueAnimator;

import net.prireno.hrmestv.view.TextProgressBar;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final VoteItemView card;
    final TextProgressBar bar;

    ProgressUpdateListener(VoteItemView card, TextProgressBar bar) {
        this.card = card;
        this.bar = bar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float v = (float) animation.getAnimatedValue();
        bar.setProgress(v);
    }
}
