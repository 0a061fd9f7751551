package common;

import android.os.SystemClock;
import android.view.View;

/** Sets click listeners that ignore repeated taps within 500 ms. */
public final class EnvelopeDialogLauncher {
    private static long lastClick;

    private EnvelopeDialogLauncher() {}

    /** True when enough time passed since the last accepted tap. */
    public static synchronized boolean accept() {
        long now = SystemClock.elapsedRealtime();
        // A clock behind the last tap is a restarted clock, not a repeat.
        if (now >= lastClick && now - lastClick < 500) return false;
        lastClick = now;
        return true;
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        if (view == null) return;
        view.setOnClickListener(v -> {
            if (accept()) listener.onClick(v);
        });
    }
}
