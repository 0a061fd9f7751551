package app.display;

import android.view.WindowManager;

/** Display cutout handling for full-window dialogs. */
public final class CutoutHelper {
    private CutoutHelper() {}

    /** Lets the window lay out into the cutout on the short edges (API 28 and later). */
    public static void applyCutout(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
