/*
 * Shows the introduction page in a WebView with JavaScript and DOM storage enabled, preferring
 * cached content over the network, and loads the URL from R.string.url_introduction each time the
 * screen resumes.
 */
package net.prireno.hrmestv;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import net.prireno.hrmestv.network.ProgressPopup;
import net.prireno.hrmestv.view.BaseActivity;

public class IntroductionActivity extends BaseActivity {
    WebView webView;
    ProgressPopup cacheManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);

        cacheManager = new ProgressPopup(this);

        webView = (WebView) findViewById(R.id.intro_webview);
        webView.requestFocus();
        webView.getSettings().setJavaScriptEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy even when it has expired and goes to the
        // network only when nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new IntroWebViewClient(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loaded in onResume rather than onCreate, so the page is requested again on every return
        // to this screen.
        webView.loadUrl(getString(R.string.url_introduction));
    }
}
