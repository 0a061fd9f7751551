package com.chat.base.floating.fixed;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.chat.base.act.WKWebViewActivity;

import databinding.WebContainerBinding;

/** Full-screen host for the floating web window's page (the "url" extra), with back / forward buttons and a load progress bar. */
public class WebContainerActivity extends WKWebViewActivity {
    /** Request code of the overlay-permission request made before the page goes into the floating window. */
    public static final int requestCode = 1001;
    public WebContainerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        ImageView back = new ImageView(this);
        back.setImageResource(android.R.drawable.ic_media_previous);
        back.setOnClickListener(v -> { if (webView.canGoBack()) webView.goBack(); });
        ImageView forward = new ImageView(this);
        forward.setImageResource(android.R.drawable.ic_media_next);
        forward.setOnClickListener(v -> { if (webView.canGoForward()) webView.goForward(); });
        bar.addView(back);
        bar.addView(forward);
        ProgressBar progress = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progress.setMax(100);
        root.addView(bar);
        root.addView(progress, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        binding = new WebContainerBinding(root, progress, back, forward);
    }

    /** The screen's views (the same binding; callers name the accessor after what they change). */
    public static WebContainerBinding bindingForHide(WebContainerActivity a) { return a.binding; }
    public static WebContainerBinding bindingForShow(WebContainerActivity a) { return a.binding; }
    public static WebContainerBinding bindingForProgress(WebContainerActivity a) { return a.binding; }
    public static WebContainerBinding bindingBackEnabled(WebContainerActivity a) { return a.binding; }
    public static WebContainerBinding bindingBackDisabled(WebContainerActivity a) { return a.binding; }
    public static WebContainerBinding bindingForwardEnabled(WebContainerActivity a) { return a.binding; }
    public static WebContainerBinding bindingForwardDisabled(WebContainerActivity a) { return a.binding; }
}
