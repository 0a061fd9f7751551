package analytics;

import android.media.metrics.PlaybackErrorEvent;

/** Builders of playback error metrics events. */
public final class ErrorEvents {
    private ErrorEvents() {}

    public static PlaybackErrorEvent.Builder newBuilder() {
        return new PlaybackErrorEvent.Builder();
    }
}
