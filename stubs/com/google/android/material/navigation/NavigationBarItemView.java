// Stand-in for Material Components (not served here): one item of a navigation bar.
package com.google.android.material.navigation;

import android.content.Context;
import android.view.MenuItem;
import android.widget.FrameLayout;

/** A navigation bar item showing one menu item. */
public class NavigationBarItemView extends FrameLayout {
    private MenuItem itemData;

    public NavigationBarItemView(Context context) { super(context); }

    public void initialize(MenuItem item) { this.itemData = item; }

    public MenuItem getItemData() { return itemData; }
}
