/*
 * Ends a flip: when the animation finishes without being cancelled and the card's getCounter
 * returns false, it clears the stored animator from the frame's tag and calls onFlipEnd. An
 * animator reports cancel before end, so the flag set on cancel suppresses the end step.
 */
package net.prireno.hrmestv.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class FlipEndListener extends AnimatorListenerAdapter {

    final FlipCard card;
    private boolean cancelled = false;

    FlipEndListener(FlipCard card) {
        this.card = card;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled && card.getCounter() == false) {
            card.container2.setTag(null);
            card.onFlipEnd();
        }
    }

}
