// Stand-in for Material Components (not served here): the row of a navigation bar's items.
package com.google.android.material.navigation;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.o_2;

/** Navigation bar menu view: R_2 the menu, Q its presenter. */
public class NavigationBarMenuView extends LinearLayout {
    public o_2 R_2;
    public Object Q;

    public NavigationBarMenuView(Context context) { super(context); }
}
