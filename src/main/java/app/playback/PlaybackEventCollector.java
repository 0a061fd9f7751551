package app.playback;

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

    @Override
    public void onDrmError(int windowIndex, PeriodId periodId, Exception error) {
        for (DrmEventListener l : listeners) l.onDrmError(windowIndex, periodId, error);
    }
}
