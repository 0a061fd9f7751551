// Stand-in for Material Components (not served here): a row of tabs.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;

/** Tab strip; laid out horizontally. */
public class TabLayout extends android.widget.LinearLayout {
    public TabLayout(Context context) { super(context); }

    public TabLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
