// Stand-in for panel switch (not served here): container switching between keyboard and panels.
package com.effective.android.panel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.LinearLayout;
import com.effective.android.panel.view.content.LinearContentContainer;

/** Keyboard/panel switch container; O is the current keyboard height, o(false) hides the open panel. */
public class PanelSwitchLayout extends LinearLayout {
    /** Keyboard heights seen per orientation: [0] portrait, [1] landscape. */
    private static final int[] keyboardHeightCache = new int[2];

    public Window r;
    public boolean A = true, Q, L;
    public int O, w;
    /** Click, panel-change, keyboard-status and edit-focus listeners. */
    public Object c, d, e_2, f;
    public ViewTreeObserver.OnGlobalLayoutListener K;
    public View openPanel;
    /** Content container (found among the children after inflation). */
    public LinearContentContainer g;
    /** Window measurements, when the window (not insets) drives the layout. */
    public app.panel.device.WindowInfo C;
    public Object triggerViewClickInterceptor, scrollMeasurers, panelHeightMeasurers;
    public boolean contentScrollOutsizeEnable = true;

    public PanelSwitchLayout(Context context) {
        super(context);
    }

    public PanelSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof LinearContentContainer) g = (LinearContentContainer) getChildAt(i);
        }
    }

    @Override
    protected void onSizeChanged(int width, int h, int oldw, int oldh) {
        super.onSizeChanged(width, h, oldw, oldh);
        w = width;
    }

    public void setTriggerViewClickInterceptor$panel_androidx_release(Object interceptor) { triggerViewClickInterceptor = interceptor; }

    public void setContentScrollOutsizeEnable$panel_androidx_release(Object enable) { contentScrollOutsizeEnable = !Boolean.FALSE.equals(enable); }

    public void setScrollMeasurers$panel_androidx_release(Object measurers) { scrollMeasurers = measurers; }

    public void setPanelHeightMeasurers$panel_androidx_release(Object measurers) { panelHeightMeasurers = measurers; }

    /** Hides the open panel (and the keyboard when async is false). */
    public boolean o(boolean async) {
        if (openPanel != null) openPanel.setVisibility(GONE);
        openPanel = null;
        return true;
    }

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
        if (keyboardHeight > 0 && keyboardHeight != cachedHeight) keyboardHeightCache[e(layout) ? 0 : 1] = keyboardHeight;
        layout.requestLayout();
    }

    /** The panel last asked for through h (0 none yet). */
    public int requestedPanel;

    /** Hands a view click to the click listener c, when it is one. */
    public static void g(PanelSwitchLayout layout, View view) {
        if (layout.c instanceof View.OnClickListener) ((View.OnClickListener) layout.c).onClick(view);
    }

    /** Asks for the panel with the given id and lays out again. */
    public static void h(PanelSwitchLayout layout, int panelId) {
        layout.requestedPanel = panelId;
        layout.requestLayout();
    }

    /** Height for a content width. */
    public int j(int width) {
        return getHeight();
    }
}
