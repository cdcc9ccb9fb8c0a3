/*
 * WebView client for the detail web screen. It keeps navigation to the page's original URL inside
 * the WebView and sends every other URL to the system as an ACTION_VIEW intent.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class UgcWebViewClient extends WebViewClient {
    final UgcDetailWebActivity activity;

    UgcWebViewClient(UgcDetailWebActivity activity) {
        this.activity = activity;
    }

    // Only the page's own URL loads in the WebView; other links open externally.
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Stays false for the original URL, after loadUrl loads that URL again.
        boolean loaded = false;
        if (url.equals(view.getOriginalUrl()))
            view.loadUrl(url);
        else {
            // Returning true tells the WebView that the URL was handled outside it.
            loaded = true;
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            this.activity.startActivity(intent);
        }
        return loaded;
    }
}
