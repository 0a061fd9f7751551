package analytics;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Keeps the playback sessions of a player and which one is current. */
public class SessionManager {
    /** Told when a session ends. */
    public interface SessionListener {
        void onSessionFinished(EventTime eventTime, String sessionId);
    }

    public final HashMap<String, SessionDescriptor> sessions = new HashMap<>();
    public SessionListener listener;
    public Object currentTimeline;
    public String currentSessionId;

    /** Id of the session covering the period, created when missing. */
    public synchronized String sessionIdFor(Object timeline, Object mediaPeriodId) {
        for (Map.Entry<String, SessionDescriptor> e : sessions.entrySet()) {
            if (java.util.Objects.equals(e.getValue().mediaPeriodId, mediaPeriodId)) return e.getKey();
        }
        SessionDescriptor d = new SessionDescriptor(UUID.randomUUID().toString(), 0, mediaPeriodId);
        sessions.put(d.sessionId, d);
        return d.sessionId;
    }

    /** Makes the session of the event's window current, creating it if needed. */
    public synchronized void updateCurrentSession(EventTime time) {
        SessionDescriptor current = null;
        for (SessionDescriptor d : sessions.values()) {
            if (d.belongsTo(time.windowIndex, time.mediaPeriodId)) {
                current = d;
                break;
            }
        }
        if (current == null) {
            current = new SessionDescriptor(UUID.randomUUID().toString(), time.windowIndex, time.mediaPeriodId);
            sessions.put(current.sessionId, current);
        }
        current.isCreated = true;
        for (SessionDescriptor d : sessions.values()) d.isActive = d == current;
        currentSessionId = current.sessionId;
    }

    public synchronized void updateSessions(EventTime time) {
        updateCurrentSession(time);
    }
}
