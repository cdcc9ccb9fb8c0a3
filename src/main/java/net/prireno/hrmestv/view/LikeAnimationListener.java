/*
 * Passes the end of a view Animation to the AnimationEndCallback and then clears the animation
 * from the LikeButton; start and repeat events are ignored.
 */
package net.prireno.hrmestv.view;

import android.view.animation.Animation;

class LikeAnimationListener implements Animation.AnimationListener {
    final LikeButton button;
    final AnimationEndCallback listener;

    LikeAnimationListener(LikeButton likeButton, AnimationEndCallback animationEndCallback) {
        button = likeButton;
        listener = animationEndCallback;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The callback runs before clearAnimation, so the animation is still attached while it
        // runs.
        listener.onFinished();
        button.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
