// Stand-in for Material Components (not served here): one row of a navigation menu.
package com.google.android.material.internal;

import android.content.Context;
import android.view.MenuItem;
import android.widget.FrameLayout;

/** A navigation menu row showing one menu item. */
public class NavigationMenuItemView extends FrameLayout {
    private MenuItem itemData;

    public NavigationMenuItemView(Context context) { super(context); }

    public void initialize(MenuItem item) { this.itemData = item; }

    public MenuItem getItemData() { return itemData; }
}
