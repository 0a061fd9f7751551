// Stand-in for call/ui helpers (not served here): call logger, click throttling and status-bar styling.
package androidx.camera.core;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Call log lines, throttled clicks and status-bar styling. */
public final class c_2 {
    private c_2() {}

    public static void l(String msg) { Log.d("CallKit", String.valueOf(msg)); }

    /** Sets a click listener that ignores clicks closer than timeoutMs to the previous one (when enabled). */
    public static void m(View view, int timeoutMs, boolean throttle, View.OnClickListener listener) {
        if (view == null) return;
        final long[] last = {0};
        view.setOnClickListener(v -> {
            long now = android.os.SystemClock.elapsedRealtime();
            if (throttle && now - last[0] < timeoutMs) return;
            last[0] = now;
            if (listener != null) listener.onClick(v);
        });
    }

    /** Light status bar: dark icons. */
    @SuppressWarnings("deprecation")
    public static void w(Window window) {
        View d = window.getDecorView();
        d.setSystemUiVisibility(d.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Dark status bar: light icons. */
    @SuppressWarnings("deprecation")
    public static void y(Window window) {
        View d = window.getDecorView();
        d.setSystemUiVisibility(d.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Transparent status bar drawn over the content. */
    @SuppressWarnings("deprecation")
    public static void C(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View d = window.getDecorView();
        d.setSystemUiVisibility(d.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Fails when the condition is false (a validation check). */
    public static void p(boolean condition) {
        if (!condition) throw new IllegalArgumentException("Must be true");
    }

    /** Fails when the object is null (a validation check). */
    public static void s(Object obj) {
        if (obj == null) throw new IllegalArgumentException("Object must not be null");
    }
}
