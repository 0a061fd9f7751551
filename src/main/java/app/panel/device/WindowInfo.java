package app.panel.device;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/** Facts about the window a panel layout lives in: whether it is full screen, and its last device info (h). */
public class WindowInfo {
    public final Context context;
    public final Window window;
    public final boolean fullScreen;
    /** The most recently measured device info, or null before the first measure. */
    public Object h;

    public WindowInfo(Context context, Window window) {
        this.context = context;
        this.window = window;
        this.fullScreen = (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}
