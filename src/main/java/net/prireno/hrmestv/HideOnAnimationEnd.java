/*
 * Listens to the fade started by FadeOutRunnable and, when it ends, sets that runnable's view to
 * GONE so it stops taking layout space; start and repeat events are ignored.
 */
package net.prireno.hrmestv;

import android.view.View;
import android.view.animation.Animation;

class HideOnAnimationEnd implements Animation.AnimationListener {

  final FadeOutRunnable fadeOutRunnable;

  HideOnAnimationEnd(FadeOutRunnable fadeOutRunnable) {
    this.fadeOutRunnable = fadeOutRunnable;
  }

  @Override
  public void onAnimationStart(Animation animation) {
    // Do nothing;
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
    // Do nothing;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    fadeOutRunnable.view.setVisibility(View.GONE);
  }
}
