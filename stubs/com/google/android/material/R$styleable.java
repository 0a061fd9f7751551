// Stand-in for Material Components (not served here): styleable attribute arrays.
package com.google.android.material;

/** Attribute arrays and indices; Material-only attributes are 0 (unset) so only the insets resolve. */
public final class R$styleable {
    private R$styleable() {}

    public static final int[] MaterialCalendarItem = {0, 0, 0, 0, 0, 0,
            android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom};
    public static final int MaterialCalendarItem_itemFillColor = 0;
    public static final int MaterialCalendarItem_itemShapeAppearance = 1;
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 2;
    public static final int MaterialCalendarItem_itemStrokeColor = 3;
    public static final int MaterialCalendarItem_itemStrokeWidth = 4;
    public static final int MaterialCalendarItem_itemTextColor = 5;
    public static final int MaterialCalendarItem_android_insetLeft = 6;
    public static final int MaterialCalendarItem_android_insetRight = 7;
    public static final int MaterialCalendarItem_android_insetTop = 8;
    public static final int MaterialCalendarItem_android_insetBottom = 9;
}
