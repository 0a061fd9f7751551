/*
 * Click helpers that hand off to the common throttle: launch runs the action only when the
 * throttle accepts. distance gives the straight-line distance between two integer points.
 */
package launcher;

import android.view.View;

/** Throttled click helpers and the point distance used by the QR detector. */
public final class EnvelopeDialogLauncher {
    private EnvelopeDialogLauncher() {}

    public static void launch(View view, Runnable action) {
        if (common.EnvelopeDialogLauncher.accept()) action.run();
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        common.EnvelopeDialogLauncher.setClickListener(view, listener);
    }

    public static float distance(int aX, int aY, int bX, int bY) {
        // For example, (0,0) to (3,4) gives 5.
        double dx = aX - bX, dy = aY - bY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
