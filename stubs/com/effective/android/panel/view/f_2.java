// Stand-in for panel switch (not served here): global-layout listener that measures the keyboard.
package com.effective.android.panel.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

/** On each layout pass, takes the keyboard height as the part of the window hidden below the visible frame. */
public class f_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Window window;
    private final PanelSwitchLayout layout;
    private final app.panel.device.WindowInfo windowInfo;
    private final Rect frame = new Rect();

    public f_2(Window window, PanelSwitchLayout layout, app.panel.device.WindowInfo windowInfo) {
        this.window = window;
        this.layout = layout;
        this.windowInfo = windowInfo;
    }

    @Override
    public void onGlobalLayout() {
        View decor = window.getDecorView();
        decor.getWindowVisibleDisplayFrame(frame);
        int keyboard = Math.max(0, decor.getRootView().getHeight() - frame.bottom);
        if (keyboard != layout.O) PanelSwitchLayout.f(layout, keyboard, keyboard, layout.O);
    }
}
