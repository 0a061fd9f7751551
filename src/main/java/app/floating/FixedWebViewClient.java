package app.floating;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import app.floatwindow.FixedFloatHelper;

/** Web client of the floating web view: keeps http(s) navigation inside the view. */
public class FixedWebViewClient extends WebViewClient {
    private final FixedFloatHelper helper;

    public FixedWebViewClient(FixedFloatHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        return !"http".equals(scheme) && !"https".equals(scheme);
    }
}
