package clicks;

import android.view.View;

/** Runs a tap action unless it repeats a tap within 500 ms. */
public final class ClickGuard {
    private ClickGuard() {}

    public static void onClick(View view, Runnable action) {
        if (common.EnvelopeDialogLauncher.accept()) action.run();
    }
}
