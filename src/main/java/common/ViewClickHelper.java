package common;

import android.view.View;

/** Runs a tap action unless it repeats a tap within 500 ms. */
public final class ViewClickHelper {
    private ViewClickHelper() {}

    public static void performClick(View view, Runnable action) {
        if (EnvelopeDialogLauncher.accept()) action.run();
    }
}
