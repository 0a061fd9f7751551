// Stand-in for CameraX (not served here): voice recording state: start time, file path, ticker and views.
package androidx.camera.camera2.internal;

import android.media.MediaRecorder;
import android.os.Handler;

/** Voice recording session: a start time, b file path, c handler, d ticker, e labels, f recorder, g-i views. */
public class r {
    public long a;
    public Object b, c, d, e, f, g, h, i;

    /** Stops the ticker and releases the recorder. */
    public static void a(r s) {
        if (s.c instanceof Handler && s.d instanceof Runnable) ((Handler) s.c).removeCallbacks((Runnable) s.d);
        if (s.f instanceof MediaRecorder) {
            MediaRecorder m = (MediaRecorder) s.f;
            try { m.stop(); } catch (RuntimeException ignored) { }
            m.release();
            s.f = null;
        }
    }
}
