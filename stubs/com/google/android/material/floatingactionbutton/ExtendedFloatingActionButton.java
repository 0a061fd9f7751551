// Stand-in for Material Components (not served here): a floating action button that can shrink to an icon.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;

/** Extended FAB; K and L are the extra width and height added while extended. */
public class ExtendedFloatingActionButton extends com.google.android.material.button.MaterialButton {
    public int K;
    public int L;

    public ExtendedFloatingActionButton(Context context) { super(context); }

    public ExtendedFloatingActionButton(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Side length when collapsed to the icon: icon plus padding on both sides. */
    public int getCollapsedSize() { return getCollapsedPadding() * 2 + Math.round(24 * getResources().getDisplayMetrics().density); }

    /** Padding around the icon when collapsed. */
    public int getCollapsedPadding() { return (Math.round(56 * getResources().getDisplayMetrics().density) - Math.round(24 * getResources().getDisplayMetrics().density)) / 2; }
}
