package app.toolbar;

import android.view.Menu;
import android.view.Window;

/** Action bar host: the window callback that fills the menu and the toolbar that shows it. */
public class ToolbarActionHost {
    public Window.Callback windowCallback;
    public boolean menuCallbackSet;
    public DecorToolbar toolbar;

    public ToolbarActionHost(DecorToolbar toolbar, Window.Callback windowCallback) {
        this.toolbar = toolbar;
        this.windowCallback = windowCallback;
    }

    /** Toolbar showing an options menu. */
    public interface DecorToolbar {
        void setMenuCallbacks(Object presenterCallback, Object menuCallback);

        Menu getMenu();
    }
}
