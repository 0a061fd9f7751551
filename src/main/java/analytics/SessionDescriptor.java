package analytics;

import java.util.Objects;

/** A playback session: id, the window/period it covers and whether it was created and is active. */
public class SessionDescriptor {
    public final String sessionId;
    public int windowIndex;
    public Object mediaPeriodId;
    public boolean isCreated;
    public boolean isActive;

    public SessionDescriptor(String sessionId, int windowIndex, Object mediaPeriodId) {
        this.sessionId = sessionId;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    /** Keeps the session when the timeline did not change; otherwise it no longer resolves. */
    public boolean resolveTimeline(Object oldTimeline, Object newTimeline) {
        return Objects.equals(oldTimeline, newTimeline);
    }

    /** A session is finished once an event happens in another window. */
    public boolean isFinishedAt(EventTime time) {
        return time.windowIndex != windowIndex;
    }

    public boolean belongsTo(int windowIndex, Object mediaPeriodId) {
        return this.windowIndex == windowIndex && (mediaPeriodId == null || this.mediaPeriodId == null || Objects.equals(this.mediaPeriodId, mediaPeriodId));
    }
}
