/*
 * Shows the agreement page in a WebView with JavaScript and DOM storage enabled. It loads the page
 * URL from resources each time the activity resumes, and AgreementWebViewClient receives this
 * activity.
 */
package net.prireno.hrmestv;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import net.prireno.hrmestv.network.ProgressPopup;
import net.prireno.hrmestv.view.BaseActivity;

public class AgreementActivity extends BaseActivity {

    ProgressPopup progressPopup;
    WebView webView;

    @Override
    protected void handleError(int messageId) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agreement);

        progressPopup = new ProgressPopup(this);

        webView = (WebView) findViewById(R.id.webview);
        webView.requestFocus();
        webView.getSettings().setJavaScriptEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy when one exists, even an expired one, and
        // goes to the network only otherwise.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new AgreementWebViewClient(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.loadUrl(getString(R.string.url_agreement));
    }
}
