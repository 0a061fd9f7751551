/*
 * Gives a new NetworkEvent.Builder for each network metrics event.
 */
package analytics;

import android.media.metrics.NetworkEvent;

/** Builders of network metrics events. */
public final class NetworkEvents {
    private NetworkEvents() {}

    public static NetworkEvent.Builder newBuilder() {
        return new NetworkEvent.Builder();
    }
}
