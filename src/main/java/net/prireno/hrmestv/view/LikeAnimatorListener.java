/*
 * Reports an Animator's end to the AnimationEndCallback and then clears any view animation on the
 * LikeButton; start, cancel and repeat do nothing here.
 */
package net.prireno.hrmestv.view;

import android.animation.Animator;

class LikeAnimatorListener implements Animator.AnimatorListener {
    final LikeButton button;
    final AnimationEndCallback callback;

    LikeAnimatorListener(LikeButton likeButton, AnimationEndCallback animationEndCallback) {
        button = likeButton;
        callback = animationEndCallback;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        callback.onFinished();
        button.clearAnimation();
    }

    /**
     * A cancelled Animator still receives onAnimationEnd from the framework, so the callback also
     * runs after a cancel.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
