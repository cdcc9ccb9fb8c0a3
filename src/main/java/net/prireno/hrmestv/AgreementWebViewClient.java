/*
 * Drives the agreement page's loading popup from web view page events: a page start shows it over
 * the web view and a page finish dismisses it. Every link loads in the same web view.
 */
package net.prireno.hrmestv;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Handle when webpage finish loading, hide the loading animation.
 */
class AgreementWebViewClient extends WebViewClient {
    final AgreementActivity activity;

    AgreementWebViewClient(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (activity.progressPopup.isPopupShowing()) {
            activity.progressPopup.dismissProgressPopup();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Showing goes through a posted task, which skips it when the popup is already up.
        activity.webView.post(new PageFinishedTask(this));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);// Prevent opening other URLs in external apps.
        return true;
    }
}
