// Stand-in for androidx.appcompat's delegate internals (not served here): panel owner of a window.
package d;

import android.view.Menu;
import android.view.Window;

/** Holds the window whose callback hears about menu panels; r closes a menu panel. */
public class f0 {
    public final Window x_2;

    public f0(Window window) { this.x_2 = window; }

    /** Closes the menu's panel and tells the window callback. */
    public void r(Object menu) {
        Window.Callback cb = x_2.getCallback();
        if (cb != null && menu instanceof Menu) cb.onPanelClosed(108, (Menu) menu);
    }
}
