// Stand-in for XPopup (not served here): a popup that shows its layout over the activity's decor view.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Base popup: inflates getImplLayoutId() into itself and attaches to the decor view on q(). */
public abstract class BasePopupView extends FrameLayout {
    /** Popup options (app.dispatch2.PopupConfig). */
    public app.dispatch2.PopupConfig c;
    /** Popup options set by name; taken as c when shown if c is unset. */
    public app.dispatch2.PopupConfig config;
    /** The inflated content view, null until first shown. */
    public View popupContentView;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout resource of the popup content. */
    public int getImplLayoutId() {
        return 0;
    }

    /** Called once after the content is inflated. */
    public void m() {
    }

    public View getPopupContentView() {
        return popupContentView;
    }

    /** Shows the popup over the activity window. */
    public void q() {
        if (getParent() != null) return;
        if (c == null) c = config;
        Activity activity = activityOf(getContext());
        if (activity == null || activity.isFinishing()) return;
        if (popupContentView == null) {
            int layout = getImplLayoutId();
            popupContentView = layout != 0 ? LayoutInflater.from(getContext()).inflate(layout, this, false) : new View(getContext());
            addView(popupContentView, contentParams());
            m();
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Dismisses the popup. */
    public void d() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
    }

    public void show() {
        q();
    }

    public void dismiss() {
        d();
    }

    public app.dispatch2.PopupConfig getPopupConfig() {
        return c;
    }

    public void setPopupConfig(app.dispatch2.PopupConfig config) {
        c = config;
    }

    public boolean isShow() {
        return getParent() != null;
    }

    /** Layout params of the content inside the popup; centered by default. */
    protected FrameLayout.LayoutParams contentParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER);
    }

    static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
