/*
 * When the animation ends, re-enables the view without touching its selected state, unlike
 * LikeAddCallback.
 */
package net.prireno.hrmestv;

import android.view.View;

import net.prireno.hrmestv.view.AnimationEndCallback;

class LikeRemoveCallback implements AnimationEndCallback {

  final InfoDetailActivity activity;
  final View view;

  LikeRemoveCallback(InfoDetailActivity activity, View view) {
    this.activity = activity;
    this.view = view;
  }

  @Override
  public void onFinished() {
    view.setEnabled(true);
  }
}
