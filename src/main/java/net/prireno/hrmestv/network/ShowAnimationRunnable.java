/*
 * Posted one second after the progress popup opens; it makes the hidden layout visible and starts
 * its frame animation on the view's thread.
 */
package net.prireno.hrmestv.network;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

class ShowAnimationRunnable implements Runnable {
    final ProgressPopup owner;
    final View view;
    final AnimationDrawable animation;

    ShowAnimationRunnable(ProgressPopup owner, View view, AnimationDrawable animation) {
        this.owner = owner;
        this.view = view;
        this.animation = animation;
    }

    @Override
    public void run() {
        view.setVisibility(View.VISIBLE);
        animation.start();
    }
}
