/*
 * When run, fades a view from fully opaque to transparent over 500 ms, then HideOnAnimationEnd
 * hides it once the animation ends.
 */
package net.prireno.hrmestv;

import android.view.View;
import android.view.animation.AlphaAnimation;

class FadeOutRunnable implements Runnable {

  final GuideActivity activity;
  final View view;

  FadeOutRunnable(GuideActivity activity, View view) {
    this.activity = activity;
    this.view = view;
  }

  @Override
  public void run() {
    AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
    fadeOut.setDuration(500);
    view.startAnimation(fadeOut);
    fadeOut.setAnimationListener(new HideOnAnimationEnd(this));
  }
}
