/*
 * Wraps click listeners so taps closer than 500 ms to the last accepted tap are dropped.
 */
package ui;

import android.os.SystemClock;
import android.view.View;

/** Sets click listeners that ignore repeated taps within 500 ms. */
public final class EnvelopeDialogLauncher {
    private static final long INTERVAL_MS = 500;

    private EnvelopeDialogLauncher() {
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        if (view == null) return;
        // The one-slot array gives the lambda a mutable timestamp kept for each view.
        final long[] last = {0};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (now - last[0] < INTERVAL_MS) return;
            // Only accepted taps move the window, so dropped taps don't extend it.
            last[0] = now;
            if (listener != null) listener.onClick(v);
        });
    }
}
