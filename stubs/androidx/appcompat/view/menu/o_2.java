// Stand-in for androidx.appcompat library (not served here): o_2, a menu builder.
package androidx.appcompat.view.menu;

/** Menu builder: y() stops dispatching item changes, x() starts again. */
public class o_2 {
    private boolean dispatchStopped;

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
