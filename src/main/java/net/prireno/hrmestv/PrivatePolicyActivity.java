/*
 * Shows the privacy policy page from a string resource in a WebView with JavaScript and DOM
 * storage enabled. PrivacyPolicyWebViewClient is given this activity, and the URL loads on each
 * onResume.
 */
package net.prireno.hrmestv;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import net.prireno.hrmestv.network.ProgressPopup;
import net.prireno.hrmestv.view.BaseActivity;

public class PrivatePolicyActivity extends BaseActivity {
    ProgressPopup requestHelper;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_policy);
        requestHelper = new ProgressPopup(this);
        this.webView = (WebView) findViewById(R.id.web_view);
        WebSettings webSettings;

        this.webView.requestFocus();
        webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A cached copy is used whenever one exists, even a stale one, and the network is used
        // only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
        this.webView.setWebViewClient(new PrivacyPolicyWebViewClient(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The load happens on every resume, not only once in onCreate.
        this.webView.loadUrl(getString(R.string.privacy_url));
    }
}
