/*
 * Removes itself from the video container's layout observer on the first global layout, so it
 * fires once per page start; devices older than Jelly Bean use the older removal method.
 */
package net.prireno.hrmestv;

import android.os.Build;
import android.view.ViewTreeObserver;

class WebLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  final InfoWebViewClient client;

  WebLayoutListener(InfoWebViewClient client) {
    this.client = client;
  }

  @Override
  public void onGlobalLayout() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      client.activity.videoContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    } else {
      client.activity.videoContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
  }
}
