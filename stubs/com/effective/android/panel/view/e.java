// Stand-in for panel switch (not served here): window-insets listener tracking the keyboard height.
package com.effective.android.panel.view;

import android.view.View;
import android.view.WindowInsets;
import androidx.core.view.b0_2;
import androidx.core.view.r2_2;
import kotlin.jvm.internal.Ref;

/** On each insets pass reads the IME height (minus the navigation bar) and relayouts the panel layout on change. */
public class e implements b0_2 {
    private final PanelSwitchLayout layout;
    private final Ref.BooleanRef handled;
    private final Ref.FloatRef offset;

    public e(PanelSwitchLayout layout, Ref.BooleanRef handled, Ref.FloatRef offset) {
        this.layout = layout;
        this.handled = handled;
        this.offset = offset;
    }

    @Override
    public r2_2 p(View view, r2_2 insets) {
        WindowInsets w = insets.insets;
        int ime = w.getInsets(WindowInsets.Type.ime()).bottom;
        if (w.isVisible(WindowInsets.Type.ime()) && w.isVisible(WindowInsets.Type.navigationBars())) {
            ime -= w.getInsets(WindowInsets.Type.navigationBars()).bottom;
        }
        ime = Math.max(0, ime);
        handled.element = true;
        if (ime != layout.O) {
            offset.element = ime;
            PanelSwitchLayout.f(layout, ime, ime, layout.O);
        }
        return insets;
    }
}
