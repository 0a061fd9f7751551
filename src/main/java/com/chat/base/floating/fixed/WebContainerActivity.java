package com.chat.base.floating.fixed;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.chat.base.R;
import com.chat.base.jsbrigde.BridgeWebView;

import app.floating.FloatWindow;
import app.floatwindow.FixedFloatHelper;
import app.menu.AppConfigCallback;
import databinding.WebContainerBinding;
import floatwindow.FloatActionClickListener;
import holder.FloatWindowHolder;

/**
 * Full-screen host of the floating web window's page (the helper's web view, opened on the "url"
 * extra): back / forward buttons, a load progress bar and a menu to float the page (after the
 * overlay permission) or close it.
 */
public class WebContainerActivity extends AppCompatActivity {
    /** Request code of the overlay-permission request made before the page goes into the floating window. */
    public static final int requestCode = 1001;
    public BridgeWebView webView;
    public WebContainerBinding binding;
    /** The menu row: float the page, close it; a tap on the row beside them hides it. */
    public LinearLayout menu;
    public TextView floatTv;
    public TextView closeTv;
    /** The system file chooser opened for the page's file input; its answer goes back to the page. */
    public final ActivityResultLauncher<Intent> launcher =
            registerForActivityResult(new androidx.fragment.app.t0_2(3),
                    result -> new app.scanner.CallbackDispatcher(this, 30).onActivityResult(result));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FixedFloatHelper helper = FloatWindowHolder.helper;
        if (helper.webView == null) {
            finish();
            return;
        }
        // The page comes back from the floating window (if it floated) into this screen.
        if (helper.webWindow != null) ((FloatWindow) helper.webWindow).cancel();
        helper.removeWebViewFromParent();
        webView = (BridgeWebView) helper.webView;
        ((MutableContextWrapper) helper.contextWrapper).setBaseContext(this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        ImageView back = new ImageView(this);
        back.setImageResource(android.R.drawable.ic_media_previous);
        back.setOnClickListener(v -> { if (webView.canGoBack()) webView.goBack(); });
        ImageView forward = new ImageView(this);
        forward.setImageResource(android.R.drawable.ic_media_next);
        forward.setOnClickListener(v -> { if (webView.canGoForward()) webView.goForward(); });
        ImageView more = new ImageView(this);
        more.setImageResource(android.R.drawable.ic_menu_more);
        more.setOnClickListener(new FloatActionClickListener(this, 1));
        bar.addView(back);
        bar.addView(forward);
        bar.addView(more);
        menu = new LinearLayout(this);
        menu.setVisibility(View.GONE);
        menu.setOnClickListener(new FloatActionClickListener(this, 2));
        floatTv = new TextView(this);
        floatTv.setText(R.string.float_window_open);
        floatTv.setOnClickListener(new FloatActionClickListener(this, 0));
        closeTv = new TextView(this);
        closeTv.setText(R.string.float_window_close);
        closeTv.setOnClickListener(new FloatActionClickListener(this, 3));
        menu.addView(floatTv);
        menu.addView(closeTv);
        ProgressBar progress = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progress.setMax(100);
        root.addView(bar);
        root.addView(menu);
        root.addView(progress, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        binding = new WebContainerBinding(root, progress, back, forward);
        String url = getIntent().getStringExtra("url");
        if (url != null && !url.equals(webView.getUrl())) webView.loadUrl(url);
    }

    /** The menu row shows (action 1) and hides (action 2). */
    public static void openMenu(WebContainerActivity a) {
        a.menu.setVisibility(View.VISIBLE);
    }

    public static void closeMenu(WebContainerActivity a) {
        a.menu.setVisibility(View.GONE);
    }

    /** A confirm dialog: OK answers the listener with 1, cancel with 0. */
    public void showDialog(String message, AppConfigCallback listener) {
        new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onClick(1))
                .setNegativeButton(android.R.string.cancel, (d, w) -> listener.onClick(0))
                .show();
    }

    /** Leaving the screen without floating the page: the view is detached from it (the helper keeps it). */
    @Override
    protected void onDestroy() {
        if (webView != null && webView.getParent() == binding.root) FloatWindowHolder.helper.removeWebViewFromParent();
        super.onDestroy();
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
