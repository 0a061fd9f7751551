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

    /** The page menu's entries: reload, copy the address, open it in the system browser, close. */
    public static void onFirstMenuClick(WKWebViewActivity activity) {
        activity.webView.reload();
    }

    public static void onSecondMenuClick(WKWebViewActivity activity) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("url", activity.webView.getUrl()));
    }

    public static void onThirdMenuClick(WKWebViewActivity activity) {
        String url = activity.webView.getUrl();
        if (url != null) activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
    }

    public static void onOtherMenuClick(WKWebViewActivity activity) {
        activity.finish();
    }
}
