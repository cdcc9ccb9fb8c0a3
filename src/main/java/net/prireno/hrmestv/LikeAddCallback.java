/*
 * When the animation ends, marks the view selected and re-enables it, so it accepts taps again.
 */
package net.prireno.hrmestv;

import android.view.View;

import net.prireno.hrmestv.view.AnimationEndCallback;

class LikeAddCallback implements AnimationEndCallback {

  final InfoDetailActivity activity;
  final View view;

  LikeAddCallback(InfoDetailActivity activity, View view) {
    this.activity = activity;
    this.view = view;
  }

  @Override
  public void onFinished() {
    view.setSelected(true);
    view.setEnabled(true);
  }
}
