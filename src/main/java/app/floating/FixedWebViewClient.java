package app.floating;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chat.base.floating.fixed.WebContainerActivity;

import app.floatwindow.FixedFloatHelper;
import floatwindow.FloatWindowCallback;

/** Web client of the floating web view: keeps http(s) navigation inside the view; a loaded page updates the container's back / forward buttons. */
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

    @Override
    public void onPageFinished(WebView view, String url) {
        WebContainerActivity activity = FixedWebChromeClient.container(view);
        if (activity != null) new FloatWindowCallback(activity).invoke(null);
    }
}
