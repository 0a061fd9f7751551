package app.floating;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.chat.base.floating.fixed.WebContainerActivity;

import app.floatwindow.FixedFloatHelper;
import floatwindow.FileChooserCallback;
import floatwindow.FloatWindowCallback;
import webview.FileChooserHolder;

/**
 * Chrome client of the floating web view: while the page's container screen hosts the view, the
 * load progress goes to its bar and a file input opens the system file chooser.
 */
public class FixedWebChromeClient extends WebChromeClient {
    private final FixedFloatHelper helper;
    private final int kind;

    public FixedWebChromeClient(FixedFloatHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    /** The container screen the view is in, or null while it floats. */
    static WebContainerActivity container(WebView view) {
        Context c = view.getContext();
        if (c instanceof MutableContextWrapper) c = ((MutableContextWrapper) c).getBaseContext();
        return c instanceof WebContainerActivity ? (WebContainerActivity) c : null;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        WebContainerActivity activity = container(view);
        if (activity != null) new FloatWindowCallback(activity, 1).invoke(newProgress);
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        WebContainerActivity activity = container(view);
        if (activity == null) return false;
        FileChooserHolder.state.uploadCallback = callback;
        new FileChooserCallback(activity).invoke(null);
        return true;
    }
}
