/*
 * Drives a detail web view. Each page start attaches a one-shot layout listener to the activity's
 * video container, and links other than the page's original URL are handed to an external app.
 */
package net.prireno.hrmestv;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class InfoWebViewClient extends WebViewClient {

  final InfoDetailWebActivity activity;

  InfoWebViewClient(InfoDetailWebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    activity.videoContainer.getViewTreeObserver().addOnGlobalLayoutListener(
        new WebLayoutListener(this));
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // A link equal to the original URL is reloaded in this view; any other link is opened through
    // ACTION_VIEW and is never loaded here, even when no app handles it.
    boolean isSelf = url.equals(view.getOriginalUrl());
    if (isSelf) {
      view.loadUrl(url);
      return false;
    }
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    try {
      activity.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // No installed app can open this link; nothing to show.
    }
    return true;
  }
}
