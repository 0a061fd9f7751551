// Stand-in for Material Components (not served here): bar of navigation items.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;

/** Navigation bar; g is the item selection listener. */
public class NavigationBarView extends android.widget.FrameLayout {
    /** Maximum number of items. */
    public static int p = 5;
    public i_2 g;

    public NavigationBarView(Context context) { super(context); }

    public NavigationBarView(Context context, AttributeSet attrs) { super(context, attrs); }
}
