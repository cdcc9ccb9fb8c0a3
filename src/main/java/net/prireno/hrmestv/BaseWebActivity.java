package net.prireno.hrmestv;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import net.prireno.hrmestv.view.BaseActivity;

/**
 * Base of the info and post web detail screens. Subclasses find webView, customViewContainer (the
 * fullscreen video holder) and videoContainer (the page content) and set detailUrl and needCache
 * before setupWebView and loadPage. Page script reaches the app through WebJsBridge.
 */
public abstract class BaseWebActivity extends BaseActivity {

    protected WebView webView;
    protected FrameLayout customViewContainer;
    protected FrameLayout videoContainer;
    protected String detailUrl;
    protected boolean needCache;
    protected FullscreenChromeClient chromeClient;
    /** The fullscreen view FullscreenChromeClient shows in customViewContainer, or null. */
    View customView;

    /** Opens the comments of the page (page script: JUMP_COMMENTS_PAGE). */
    protected abstract void openReply();

    /** Opens the author's profile (page script: JUMP_USER_PROFILE_PAGE). */
    protected abstract void openAuthorProfile();

    protected void setupWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(needCache ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        webView.addJavascriptInterface(new WebJsBridge(this, this), "prireno");
    }

    protected void loadPage() {
        webView.loadUrl(detailUrl);
    }

    /** True while this screen is shown, so an announcement on it is seen. */
    protected boolean isAnnouncementVisible(Context context) {
        return context == this && !isFinishing();
    }

    protected void onPageSelected(int position) {
    }

    @Override
    public void onBackPressed() {
        if (customView != null) {
            chromeClient.onHideCustomView();
        } else {
            super.onBackPressed();
        }
    }
}
