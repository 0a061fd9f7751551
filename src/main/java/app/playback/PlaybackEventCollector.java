package app.playback;

import analytics.EventCollector;
import analytics.EventTime;
import android.os.SystemClock;
import android.util.SparseArray;
import app.analytics.PeriodQueueTracker;
import drm.DrmEventListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import source.PeriodId;

/** Collects the player's events and passes them on to its listeners. */
public class PlaybackEventCollector implements DrmEventListener {
    public com.google.android.exoplayer2.t1_2 player;
    public final PeriodQueueTracker periodTracker = new PeriodQueueTracker();
    public final List<DrmEventListener> listeners = new CopyOnWriteArrayList<>();

    /** Event time of the latest event of each event flag sent through dispatch. */
    public final EventCollector events = new EventCollector();
    /** The latest event of each event flag. */
    public final SparseArray<Object> lastEvents = new SparseArray<>();

    /** An event time of now, for the given period (null = none) of the tracked timeline, window 0. */
    public EventTime createEvent(PeriodId periodId) {
        return new EventTime(SystemClock.elapsedRealtime(), periodTracker.timeline, 0, periodId);
    }

    /** Records an event under its flag (1006 = bandwidth estimate): its time and the event. */
    public void dispatch(EventTime time, int flag, Object event) {
        events.put(flag, time);
        lastEvents.put(flag, event);
    }

    @Override
    public void onDrmError(int windowIndex, PeriodId periodId, Exception error) {
        for (DrmEventListener l : listeners) l.onDrmError(windowIndex, periodId, error);
    }
}
