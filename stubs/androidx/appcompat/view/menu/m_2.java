// Stand-in for androidx.appcompat library (not served here): MenuBuilder.Callback.
package androidx.appcompat.view.menu;

import android.view.MenuItem;

/** MenuBuilder.Callback: told when a menu item is chosen and when the menu's mode changes. */
public interface m_2 {
    default boolean onMenuItemSelected(o_2 menu, MenuItem item) { return false; }

    default void onMenuModeChange(o_2 menu) {}
}
