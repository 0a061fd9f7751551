// Stand-in for Material Components (not served here): callback colouring the status bar while a sheet moves.
package com.google.android.material.bottomsheet;

import android.view.Window;
import android.view.WindowInsets;

/** Edge-to-edge callback for a bottom sheet: e(window) attaches it to the dialog window. */
public class f_2 {
    public final Object sheet;
    public final Object insets;
    public Window window;

    public f_2(Object sheet, Object insets) { this.sheet = sheet; this.insets = insets; }

    /** Attaches to the window whose status bar follows the sheet. */
    public void e(Window window) { this.window = window; }
}
