// Stand-in for Material Components (not served here): toolbar wrapper that collapses while scrolling.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

/** Collapsing toolbar container; N holds the last window insets. */
public class CollapsingToolbarLayout extends android.widget.FrameLayout {
    public androidx.core.view.r2_2 N;

    public CollapsingToolbarLayout(Context context) { super(context); }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
