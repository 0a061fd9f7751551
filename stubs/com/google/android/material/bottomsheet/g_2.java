// Stand-in for Material Components (not served here): dialog hosting a bottom sheet.
package com.google.android.material.bottomsheet;

import android.content.Context;

/** Bottom sheet dialog: p is the behavior, u the sheet container, y the edge callback; v cancelable, w cancel on touch outside (x once read from the theme). */
public class g_2 extends android.app.Dialog {
    public final BottomSheetBehavior<android.widget.FrameLayout> p = new BottomSheetBehavior<>();
    public android.widget.FrameLayout u;
    public f_2 y;
    public boolean v = true, w = true, x;

    @Override public void setCancelable(boolean cancelable) { super.setCancelable(cancelable); v = cancelable; }

    @Override public void setCanceledOnTouchOutside(boolean cancel) { super.setCanceledOnTouchOutside(cancel); w = cancel; x = true; }

    public g_2(Context context) { super(context); }
}
