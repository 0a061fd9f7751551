package app.floatwindow;

/** Maps stream timestamps onto a timeline that starts at the base timestamp (in microseconds). */
public class TimeAdjuster {
    private final long baseTimestamp;
    private long offsetUs = Long.MIN_VALUE;

    public TimeAdjuster(long baseTimestamp) {
        this.baseTimestamp = baseTimestamp;
    }

    /** The timestamp the first adjusted sample maps to. */
    public long baseTimestamp() {
        return baseTimestamp;
    }

    /** Adjusts timeUs; the first call fixes the offset so that it maps onto the base timestamp. */
    public synchronized long adjust(long timeUs) {
        if (offsetUs == Long.MIN_VALUE) offsetUs = baseTimestamp - timeUs;
        return timeUs + offsetUs;
    }
}
