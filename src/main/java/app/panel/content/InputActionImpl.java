package app.panel.content;

import android.view.View;
import android.view.ViewGroup;

/** Input actions of a panel's content container; sizes the container for full-screen windows. */
public class InputActionImpl {
    private final View container;
    public boolean fullScreen;

    public InputActionImpl(View container) {
        this.container = container;
    }

    /** Remembers the window mode and, in a full-screen window, pins the container to width x height. */
    public void applyFullScreen(int width, int height, boolean fullScreen) {
        this.fullScreen = fullScreen;
        if (!fullScreen || container == null) return;
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        if (lp != null && width > 0 && height > 0) {
            lp.width = width;
            lp.height = height;
            container.setLayoutParams(lp);
        }
    }
}
