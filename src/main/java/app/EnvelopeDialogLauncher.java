package app;

import android.os.SystemClock;
import android.view.View;

/** Click binding for envelope screens that drops repeated taps within 500 ms. */
public final class EnvelopeDialogLauncher {
    private EnvelopeDialogLauncher() {
    }

    public static void bindClick(View view, View.OnClickListener listener) {
        if (view == null) return;
        final long[] last = {0L};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (now - last[0] < 500L) return;
            last[0] = now;
            listener.onClick(v);
        });
    }
}
