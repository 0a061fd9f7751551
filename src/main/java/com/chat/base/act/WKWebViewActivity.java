/*
 * In-app browser activity whose layout is built in code: a "more" button above a BridgeWebView
 * filling the rest. onCreate sets a plain WebViewClient and the open-API JavaScript bridge, then
 * loads the "url" extra; the button shows a four-entry popup whose entries carry
 * WebViewMenuClickListener kinds 0 to 3. Back walks the page history before leaving, and onDestroy
 * releases the web view.
 */
package com.chat.base.act;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.chat.base.R;
import com.chat.base.entity.PopupMenuItem;
import com.chat.base.jsbrigde.BridgeWebView;

import java.util.Arrays;

import chat.ui.click.WebViewMenuClickListener;

/**
 * In-app browser: opens the "url" extra in a web view (its pages may ask for open-API authorisation
 * through app.auth.OpenApiBridge); back goes back in the page history first. The "more" button
 * pops the page menu.
 */
public class WKWebViewActivity extends AppCompatActivity {
    public BridgeWebView webView;
    public ImageView more;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new BridgeWebView(this);
        // Setting a WebViewClient keeps link navigation inside this web view instead of handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        // Registered before loadUrl so the first page loaded can already reach the bridge under
        // OpenApiBridge.NAME.
        webView.addJavascriptInterface(new app.auth.OpenApiBridge(this, webView), app.auth.OpenApiBridge.NAME);
        more = new ImageView(this);
        more.setImageResource(android.R.drawable.ic_menu_more);
        more.setOnClickListener(v -> app.menu.DialogHolder.menuDialog.show(v, Arrays.asList(
                new PopupMenuItem(R.string.web_menu_reload, 0, new WebViewMenuClickListener(this, 0)),
                new PopupMenuItem(R.string.web_menu_copy_url, 0, new WebViewMenuClickListener(this, 1)),
                new PopupMenuItem(R.string.web_menu_open_browser, 0, new WebViewMenuClickListener(this, 2)),
                new PopupMenuItem(R.string.web_menu_close, 0, new WebViewMenuClickListener(this, 3)))));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(more);
        // Zero height with weight 1 gives the web view all the height left below the button.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        String url = getIntent().getStringExtra("url");
        // Without a "url" extra the web view stays blank.
        if (url != null) webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // destroy frees the web view's resources; the view must not be used after this.
        if (webView != null) webView.destroy();
        super.onDestroy();
    }

    /** The page menu's entries: reload, copy the address, open it in the system browser, close. */
    public static void onFirstMenuClick(WKWebViewActivity activity) {
        activity.webView.reload();
    }

    public static void onSecondMenuClick(WKWebViewActivity activity) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
        // The clip is labelled "url" and holds the page currently shown.
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("url", activity.webView.getUrl()));
    }

    public static void onThirdMenuClick(WKWebViewActivity activity) {
        String url = activity.webView.getUrl();
        // ACTION_VIEW hands the address to an app that handles it, such as the system browser;
        // with no page loaded nothing happens.
        if (url != null) activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
    }

    public static void onOtherMenuClick(WKWebViewActivity activity) {
        activity.finish();
    }
}
