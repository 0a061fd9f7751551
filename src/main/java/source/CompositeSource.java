package source;

import drm.DrmEventDispatcher;
import events.SourceEventDispatcher;

import java.util.concurrent.CopyOnWriteArrayList;

/** Media source built from child sources; maps child periods, windows and times to its own. */
public class CompositeSource {
    public final SourceEventDispatcher eventDispatcher = new SourceEventDispatcher(new CopyOnWriteArrayList<>(), 0, null, 5);
    public final DrmEventDispatcher drmEventDispatcher = new DrmEventDispatcher(new CopyOnWriteArrayList<>(), 0, null);

    /** Dispatcher for window 0 and the given period, sharing this source's listeners. */
    public SourceEventDispatcher createEventDispatcher(PeriodId periodId) {
        return new SourceEventDispatcher(eventDispatcher.listeners, 0, periodId, 5);
    }

    /** The child's period for periodId, or null when the child has none. */
    public PeriodId getChildPeriodId(Object childId, PeriodId periodId) {
        return periodId;
    }

    public int getChildWindowIndex(int windowIndex, Object childId) {
        return windowIndex;
    }

    public long getChildMediaTime(long mediaTimeMs, Object childId) {
        return mediaTimeMs;
    }
}
