package app.rx;

import analytics.EventTime;

/** A bandwidth estimate: when, over how long, how many bytes loaded and the bitrate estimated from them. */
public final class EventPayload {
    public final EventTime eventTime;
    public final int elapsedMs;
    public final long bytesLoaded;
    public final long bitrateEstimate;

    public EventPayload(EventTime eventTime, int elapsedMs, long bytesLoaded, long bitrateEstimate) {
        this.eventTime = eventTime;
        this.elapsedMs = elapsedMs;
        this.bytesLoaded = bytesLoaded;
        this.bitrateEstimate = bitrateEstimate;
    }
}
