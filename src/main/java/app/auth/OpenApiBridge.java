package app.auth;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * What the pages of the app's browser may call (window.WKBridge): auth(appId, callback) asks the
 * user to authorise the page's app and calls the page's callback with the answer's JSON.
 */
public class OpenApiBridge {
    public static final String NAME = "WKBridge";
    private final Activity activity;
    private final WebView webView;

    public OpenApiBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /** Called on the web view's bridge thread; the request runs on the main thread. */
    @JavascriptInterface
    public void auth(String appId, String callback) {
        if (appId == null || callback == null || !callback.matches("[A-Za-z_$][\\w$.]*")) return;
        activity.runOnUiThread(() -> OpenApiAuth.request(activity, appId,
                json -> webView.evaluateJavascript(callback + "(" + json + ")", null)));
    }
}
