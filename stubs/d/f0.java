// Stand-in for AppCompat (not served here): the toolbar action bar's menu presenter callback.
package d;

import android.view.Window;
import androidx.appcompat.view.menu.MenuBuilder;

/** Menu presenter callback of a toolbar action bar; x_2 is the window whose callback gets panel events. */
public class f0 {
    public Window x_2;

    public f0(Window window) {
        this.x_2 = window;
    }

    /** The menu closed: tells the window callback the action bar panel closed. */
    public void r(MenuBuilder menu) {
        Window.Callback cb = x_2 == null ? null : x_2.getCallback();
        if (cb != null) cb.onPanelClosed(108, menu);
    }
}
