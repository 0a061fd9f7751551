package app.floating;

import android.webkit.WebChromeClient;
import app.floatwindow.FixedFloatHelper;

/** Chrome client of the floating web view. */
public class FixedWebChromeClient extends WebChromeClient {
    private final FixedFloatHelper helper;
    private final int kind;

    public FixedWebChromeClient(FixedFloatHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }
}
