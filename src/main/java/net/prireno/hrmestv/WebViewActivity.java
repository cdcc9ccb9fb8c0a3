/*
 * Shows a web page: the launching intent's url and webTitle extras set the address that the
 * layout's WebView loads and the window title.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import net.prireno.hrmestv.view.BaseActivity;

public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        // 获取参数
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("webTitle");

        // 设置标题
        setTitle(title);

        // 加载链接
        WebView webView = (WebView) findViewById(R.id.webview);
        // The WebView keeps its default settings, since none are changed before loading.
        webView.loadUrl(url);
    }

}
