package theme;

import android.graphics.Color;

/** Colours of the popups: primary marks the focused input. */
public final class ColorRes {
    public static int primary = Color.parseColor("#121212");

    private ColorRes() { }
}
