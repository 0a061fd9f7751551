// Stand-in for Material Components (not served here): the navigation menu adapter, which keeps the checked item.
package com.google.android.material.internal;

import android.view.MenuItem;

/** Navigation menu adapter: c suspends updates, b checks an item (unchecking the one before). */
public class m_2 {
    public boolean c;
    public MenuItem checkedItem;

    public void b(MenuItem item) {
        if (checkedItem == item || !item.isCheckable()) return;
        if (checkedItem != null) checkedItem.setChecked(false);
        checkedItem = item;
        item.setChecked(true);
    }
}
