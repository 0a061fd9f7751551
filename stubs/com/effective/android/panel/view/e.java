// Stand-in for panel switch (not served here): insets listener that tracks the keyboard height.
package com.effective.android.panel.view;

import android.view.View;
import android.view.WindowInsets;
import androidx.core.view.b0_2;
import androidx.core.view.r2_2;
import kotlin.jvm.internal.Ref;

/** Reads the IME inset on each insets pass and hands a changed keyboard height to the layout. */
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
        int ime = insets.insets.getInsets(WindowInsets.Type.ime()).bottom;
        int keyboard = Math.max(0, ime - insets.a());
        handled.element = keyboard > 0;
        offset.element = keyboard;
        if (keyboard != layout.O) PanelSwitchLayout.f(layout, keyboard, keyboard, layout.O);
        return insets;
    }
}
