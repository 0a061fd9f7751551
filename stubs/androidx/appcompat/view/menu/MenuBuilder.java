// Stand-in for androidx.appcompat library (not served here): menu model behind action bars and popups.
package androidx.appcompat.view.menu;

import android.view.Menu;
import android.view.MenuItem;

/** Menu model; the platform Menu methods are left to concrete menus. */
public abstract class MenuBuilder implements Menu {
    /** Told about item selection and mode changes of a menu. */
    public interface Callback {
        boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

        void onMenuModeChange(MenuBuilder menu);
    }
}
