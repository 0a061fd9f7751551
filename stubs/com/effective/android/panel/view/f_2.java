// Stand-in for panel switch (not served here): global-layout listener measuring the keyboard from the window.
package com.effective.android.panel.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

/** On each layout pass compares the visible window frame with the root view to get the keyboard height. */
public class f_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Window window;
    private final PanelSwitchLayout layout;
    private final app.panel.device.WindowInfo windowInfo;

    public f_2(Window window, PanelSwitchLayout layout, app.panel.device.WindowInfo windowInfo) {
        this.window = window;
        this.layout = layout;
        this.windowInfo = windowInfo;
    }

    @Override
    public void onGlobalLayout() {
        View root = window.getDecorView().getRootView();
        Rect frame = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(frame);
        int keyboard = Math.max(0, root.getHeight() - frame.bottom);
        // Small differences are system bars, not a keyboard.
        if (keyboard < root.getHeight() / 6) keyboard = 0;
        if (keyboard != layout.O) PanelSwitchLayout.f(layout, keyboard, keyboard, layout.O);
    }
}
