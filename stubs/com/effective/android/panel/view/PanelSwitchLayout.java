// Stand-in for panel switch (not served here): container switching between keyboard and panels.
package com.effective.android.panel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

/** Keyboard/panel switch container; o(false) hides the open panel. */
public class PanelSwitchLayout extends LinearLayout {
    public Window r;
    public boolean A, Q;
    public int O, w;
    public Object c, d, e_2, f, triggerViewClickInterceptor;
    public android.view.ViewTreeObserver.OnGlobalLayoutListener K;
    public boolean L, contentScrollOutsideEnable = true;
    public java.util.List<Object> scrollMeasurers, panelHeightMeasurers;
    /** The content container (input area) of this layout. */
    public com.effective.android.panel.view.content.LinearContentContainer g;

    public void setTriggerViewClickInterceptor$panel_androidx_release(Object interceptor) { triggerViewClickInterceptor = interceptor; }
    public void setContentScrollOutsizeEnable$panel_androidx_release(boolean enable) { contentScrollOutsideEnable = enable; }
    public void setScrollMeasurers$panel_androidx_release(java.util.List<Object> list) { scrollMeasurers = list; }
    public void setPanelHeightMeasurers$panel_androidx_release(java.util.List<Object> list) { panelHeightMeasurers = list; }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof com.effective.android.panel.view.content.LinearContentContainer) {
                g = (com.effective.android.panel.view.content.LinearContentContainer) getChildAt(i);
            }
        }
    }
    public View openPanel;

    public PanelSwitchLayout(Context context) {
        super(context);
    }

    public PanelSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hides the open panel (and the keyboard when async is false). */
    public boolean o(boolean async) {
        if (openPanel != null) openPanel.setVisibility(GONE);
        openPanel = null;
        return true;
    }

    /** Window measurements, when the window (not insets) drives the layout. */
    public app.panel.device.WindowInfo C;

    /** Whether the layout is in portrait orientation. */
    public static boolean e(PanelSwitchLayout layout) {
        return layout.getResources().getConfiguration().orientation != android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Extra height the panel needs on top of the keyboard; none in this stand-in. */
    public static int a(Object deviceInfo, PanelSwitchLayout layout, app.panel.device.WindowInfo windowInfo) {
        return 0;
    }

    /** Takes a new keyboard height: stores it (O and the per-orientation cache) and lays out again. */
    public static void f(PanelSwitchLayout layout, int keyboardHeight, int panelTargetHeight, int cachedHeight) {
        layout.O = keyboardHeight;
        if (keyboardHeight > 0 && keyboardHeight != cachedHeight) t8.a_2.b(e(layout), keyboardHeight);
        layout.requestLayout();
    }

    /** Height for a content width. */
    public int j(int width) {
        return getHeight();
    }
}
