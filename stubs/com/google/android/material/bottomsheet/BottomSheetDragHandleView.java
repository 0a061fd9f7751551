// Stand-in for Material Components (not served here): drag handle shown on top of a bottom sheet.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;

/** Drag handle; a() toggles the sheet it belongs to. */
public class BottomSheetDragHandleView extends android.widget.ImageView {
    public BottomSheetBehavior<?> behavior;

    public BottomSheetDragHandleView(Context context) { super(context); }

    public BottomSheetDragHandleView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Expands a collapsed sheet or collapses an expanded one; false without a sheet. */
    public boolean a() {
        if (behavior == null) return false;
        behavior.M(behavior.Y == BottomSheetBehavior.STATE_EXPANDED ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
        return true;
    }
}
