/*
 * A web view that turns on JavaScript and DOM storage as soon as it is built, whichever
 * constructor is used.
 */
package com.chat.base.jsbrigde;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** WebView with JavaScript enabled, used for in-app web pages. */
public class BridgeWebView extends WebView {
    public BridgeWebView(Context context) { this(context, null); }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
