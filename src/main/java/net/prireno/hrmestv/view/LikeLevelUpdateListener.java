/*
 * Sets the LikeButton's fill drawable level from each animation frame; the animated value is cast
 * to Integer, so an int animator is required.
 */
package net.prireno.hrmestv.view;

import android.animation.ValueAnimator;

class LikeLevelUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final LikeButton button;

    LikeLevelUpdateListener(LikeButton likeButton) {
        button = likeButton;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        button.fillDrawable.setLevel((Integer) animation.getAnimatedValue());
    }
}
