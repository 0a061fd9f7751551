/*
 * Lazily creates the overlay-permission item and caches it by permission name, so repeated
 * getInstance calls return the same object.
 */
package factory;

import androidx.collection.j_2;
import model.MenuItem2;
import permission.PermissionItem;

/** Caches permission items by permission name; getInstance gives the overlay-permission item. */
public final class MenuItemFactory {
    public static final j_2<String, MenuItem2> cache = new j_2<>(16);

    private MenuItemFactory() {}

    public static MenuItem2 getInstance() {
        // The lookup uses the literal name, but the store uses getPermissionName. A later hit
        // needs the two to be the same.
        MenuItem2 item = cache.get("android.permission.SYSTEM_ALERT_WINDOW");
        if (item == null) {
            item = new PermissionItem("android.permission.SYSTEM_ALERT_WINDOW", 23);
            cache.put(item.getPermissionName(), item);
        }
        return item;
    }
}
