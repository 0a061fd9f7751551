package com.chat.base.act;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.chat.base.jsbrigde.BridgeWebView;

/**
 * In-app browser: opens the "url" extra in a web view (its pages may ask for open-API authorisation
 * through app.auth.OpenApiBridge); back goes back in the page history first.
 */
public class WKWebViewActivity extends AppCompatActivity {
    public BridgeWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new BridgeWebView(this);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new app.auth.OpenApiBridge(this, webView), app.auth.OpenApiBridge.NAME);
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) webView.destroy();
        super.onDestroy();
    }
}
