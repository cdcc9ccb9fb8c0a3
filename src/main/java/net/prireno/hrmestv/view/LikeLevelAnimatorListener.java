/*
 * Copies each animated value onto the LikeButton's fill drawable level; the animator must produce
 * Integer values, for example from ValueAnimator.ofInt.
 */
package net.prireno.hrmestv.view;

import android.animation.ValueAnimator;

class LikeLevelAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final LikeButton button;

    LikeLevelAnimatorListener(LikeButton likeButton) {
        button = likeButton;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        button.fillDrawable.setLevel((Integer) animation.getAnimatedValue());
    }
}
