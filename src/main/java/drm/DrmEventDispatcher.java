/*
 * Sends each DRM session event to every DrmEventListener in the listener collection, tagged with
 * the window index and period set at construction.
 */
package drm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import source.PeriodId;

/** Sends DRM events to the listeners, tagged with a window index and period. */
public class DrmEventDispatcher {
    public final Collection listeners;
    public final int windowIndex;
    public final PeriodId periodId;

    public DrmEventDispatcher(Collection<?> listeners, int windowIndex, PeriodId periodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }

    /**
     * Builds a fresh list of only the DrmEventListener members, skipping any other objects. Each
     * event therefore iterates this copy, and listeners added or removed during a callback do not
     * change the current delivery.
     */
    private List<DrmEventListener> each() {
        List<DrmEventListener> out = new ArrayList<>();
        for (Object o : listeners) if (o instanceof DrmEventListener) out.add((DrmEventListener) o);
        return out;
    }

    public void drmSessionManagerError(Exception error) {
        for (DrmEventListener l : each()) l.onDrmSessionManagerError(windowIndex, periodId, error);
    }

    public void drmKeysLoaded() {
        for (DrmEventListener l : each()) l.onDrmKeysLoaded(windowIndex, periodId);
    }

    public void drmKeysRestored() {
        for (DrmEventListener l : each()) l.onDrmKeysRestored(windowIndex, periodId);
    }

    public void drmSessionAcquired(int state) {
        for (DrmEventListener l : each()) l.onDrmSessionAcquired(windowIndex, periodId, state);
    }

    public void drmSessionReleased() {
        for (DrmEventListener l : each()) l.onDrmSessionReleased(windowIndex, periodId);
    }
}
