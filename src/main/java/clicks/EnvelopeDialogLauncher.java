package clicks;

import android.view.View;

/** Runs a tap action unless it repeats a tap within 500 ms. */
public final class EnvelopeDialogLauncher {
    private EnvelopeDialogLauncher() {}

    public static void launch(View view, Runnable action) {
        if (common.EnvelopeDialogLauncher.accept()) action.run();
    }
}
