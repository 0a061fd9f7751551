package analytics;

/** When and where in the timeline an analytics event happened. */
public class EventTime {
    public final long realtimeMs;
    public final Object timeline;
    public final int windowIndex;
    public final Object mediaPeriodId;

    public EventTime(long realtimeMs, Object timeline, int windowIndex, Object mediaPeriodId) {
        this.realtimeMs = realtimeMs;
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }
}
