/*
 * Ties the policy web view to the activity's progress popup: the popup is shown once a page starts
 * loading and dismissed when it finishes, and every link is loaded in the same web view.
 */
package net.prireno.hrmestv;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PrivacyPolicyWebViewClient extends WebViewClient {
    final PrivatePolicyActivity activity;

    PrivacyPolicyWebViewClient(PrivatePolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (activity.requestHelper.isPopupShowing())
            activity.requestHelper.dismissProgressPopup();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Posted to the web view's queue, and shown only if no popup is already up and the web
        // view still exists.
        activity.webView.post(new Runnable() {
            @Override
            public void run() {
                if (!activity.requestHelper.isPopupShowing() && activity.webView != null)
                    activity.requestHelper.showProgressPopup(activity.webView);
            }
        });
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
