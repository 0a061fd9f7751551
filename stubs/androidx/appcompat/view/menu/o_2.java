// Stand-in for androidx.appcompat library (not served here): o_2, a menu builder.
package androidx.appcompat.view.menu;

/** Menu builder: y() stops dispatching item changes, x() starts again; q performs an item's action through callback. */
public class o_2 {
    private boolean dispatchStopped;
    public m_2 callback;

    /** Performs an item's action: the menu's callback is told; true when it handled the item. */
    public boolean q(android.view.MenuItem item, Object presenter, int flags) {
        if (item == null || !item.isEnabled()) return false;
        return callback != null && callback.onMenuItemSelected(this, item);
    }

    /** Stops dispatching item-change notifications until x() is called. */
    public void y() {
        dispatchStopped = true;
    }

    /** Starts dispatching item-change notifications again. */
    public void x() {
        dispatchStopped = false;
    }

    /** Whether item-change dispatch is currently stopped. */
    public boolean isDispatchStopped() {
        return dispatchStopped;
    }
}
