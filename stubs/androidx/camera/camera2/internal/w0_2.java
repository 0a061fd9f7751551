// Stand-in for ExoPlayer/media metrics (not served here): android.media.metrics builder helpers.
package androidx.camera.camera2.internal;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;

/** Helpers around android.media.metrics builders (API 31). */
public final class w0_2 {
    private w0_2() {}

    public static void q(Object builder, int drmType) { ((PlaybackMetrics.Builder) builder).setDrmType(drmType); }

    public static PlaybackStateEvent.Builder k() { return new PlaybackStateEvent.Builder(); }
}
