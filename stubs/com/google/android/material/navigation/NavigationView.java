// Stand-in for Material Components (not served here): drawer navigation menu view.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;

/** Navigation drawer content. */
public class NavigationView extends com.google.android.material.internal.ScrimInsetsFrameLayout {
    public NavigationView(Context context) { super(context); }

    public NavigationView(Context context, AttributeSet attrs) { super(context, attrs); }
}
