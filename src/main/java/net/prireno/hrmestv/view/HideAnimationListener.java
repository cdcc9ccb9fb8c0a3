/*
 * Waits for the end of the button's slide-out animation and then hides the button. The start and
 * repeat events do nothing.
 */
package net.prireno.hrmestv.view;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the button once its slide-out animation ends.
 */
class HideAnimationListener implements Animation.AnimationListener {
    final BackTopImageView view;

    HideAnimationListener(BackTopImageView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the button also gives up its layout space.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
