package net.prireno.hrmestv;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebChromeClient;

/**
 * Setup a simple client that just hides/shows the custom views.
 */

public class FullscreenChromeClient extends WebChromeClient {
  /**
   * The orientation restored when the custom view is hidden.
   */
  private int originalOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
  private CustomViewCallback customViewCallback;
  final BaseWebActivity host;

  public FullscreenChromeClient(BaseWebActivity host) {
    super();
    this.host = host;
  }

  @Override
  public void onShowCustomView(View view, CustomViewCallback callback) {
    // Delegates keeping the current orientation, then also calls the base handler.
    this.onShowCustomView(view, host.getRequestedOrientation(), callback);
    super.onShowCustomView(view, callback);
  }

  @Override
  public void onShowCustomView(View view, int requestedOrientation,
                               CustomViewCallback callback) {
    // Only one custom view at a time: a second one is turned down at once through its own
    // callback.
    if (host.customView != null) {
      callback.onCustomViewHidden();
    } else {
      // The view is attached only when Build.VERSION.SDK_INT is at least 14; otherwise the call does
      // nothing.
      if(android.os.Build.VERSION.SDK_INT >= 14) {
        host.customViewContainer.addView(view);
        host.customView = view;
        customViewCallback = callback;
        // The orientation is saved before the change so onHideCustomView can restore it.
        originalOrientation = host.getRequestedOrientation();
        host.videoContainer.setVisibility(View.INVISIBLE);
        host.customViewContainer.setVisibility(View.VISIBLE);
        host.customViewContainer.bringToFront();
        host.setRequestedOrientation(requestedOrientation);
      }
    }
  }

  @Override
  public void onHideCustomView() {
    // The content is made visible even when no custom view is showing.
    host.videoContainer.setVisibility(View.VISIBLE);
    if (host.customView == null) {
      return;
    }

    host.customView.setVisibility(View.GONE);
    host.customViewContainer.removeView(host.customView);
    host.customView = null;
    host.customViewContainer.setVisibility(View.GONE);
    // Exceptions from the callback are swallowed so that the orientation is still restored.
    try {
      customViewCallback.onCustomViewHidden();
    } catch (Exception ignored) {
    }
    host.setRequestedOrientation(originalOrientation);
  }

}
