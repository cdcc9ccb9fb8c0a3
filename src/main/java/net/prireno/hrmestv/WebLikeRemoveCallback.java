/*
 * When the animation ends on the web detail screen, enables the view again and leaves its selected
 * state unchanged.
 */
package net.prireno.hrmestv;

import android.view.View;

import net.prireno.hrmestv.view.AnimationEndCallback;

class WebLikeRemoveCallback implements AnimationEndCallback {

  final InfoDetailWebActivity activity;
  final View view;

  WebLikeRemoveCallback(InfoDetailWebActivity activity, View view) {
    this.activity = activity;
    this.view = view;
  }

  @Override
  public void onFinished() {
    view.setEnabled(true);
  }
}
