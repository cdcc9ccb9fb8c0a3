/*
 * Drives the flip rotation: values above -90 rotate the card directly; past that point the front
 * is hidden and the back shown once, and 180 is added so the back turns from edge to face, e.g.
 * -120 becomes 60 and -180 becomes 0.
 */
package net.prireno.hrmestv.card;

import android.animation.ValueAnimator;
import android.view.View;

class FlipUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final FlipCard card;
    /**
     * Makes the view swap and onFlipMidway happen only once per animator.
     */
    private boolean flipped;

    FlipUpdateListener(FlipCard card) {
        this.card = card;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float v = (float) animation.getAnimatedValue();
        if (v > -90) {
            card.container.setRotationY(v);
        } else {
            if (!flipped) {
                card.front.setVisibility(View.GONE);
                card.back.setVisibility(View.VISIBLE);
                flipped = true;
                card.onFlipMidway();
            }
            card.container.setRotationY(v + 180);
        }
    }
}
