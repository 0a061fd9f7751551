// Stand-in for Material Components (not served here): vertical navigation rail.
package com.google.android.material.navigationrail;

import android.content.Context;
import android.util.AttributeSet;

/** Navigation rail; u/v/w override whether top, bottom and start insets pad it (null: fitsSystemWindows). */
public class NavigationRailView extends com.google.android.material.navigation.NavigationBarView {
    public Boolean u;
    public Boolean v;
    public Boolean w;

    public NavigationRailView(Context context) { super(context); }

    public NavigationRailView(Context context, AttributeSet attrs) { super(context, attrs); }
}
