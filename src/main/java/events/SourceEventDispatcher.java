/*
 * Fans media load events out to the listeners in a shared list, stamping each call with this
 * dispatcher's window index and period id. Each public method takes a fresh filtered copy of the
 * listeners and calls the matching MediaEventListener method on each of them in list order.
 */
package events;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;
import source.LoadData;
import source.LoadInfo;
import source.MediaEventListener;
import source.PeriodId;

/** Sends media source load events to the listeners, tagged with a window index and period. */
public class SourceEventDispatcher {
    /**
     * The list is held as passed and may be shared. Entries that are not MediaEventListener are
     * skipped at dispatch time.
     */
    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;
    public final PeriodId periodId;
    /**
     * Stored only; no method here reads it.
     */
    public final int kind;

    public SourceEventDispatcher(CopyOnWriteArrayList<?> listeners, int windowIndex, PeriodId periodId, int kind) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
        this.kind = kind;
    }

    /**
     * Copies the MediaEventListener entries from the list's iteration snapshot into a new list. A
     * listener that joins or leaves during a dispatch therefore changes only later events.
     */
    private Iterable<MediaEventListener> each() {
        java.util.List<MediaEventListener> out = new java.util.ArrayList<>();
        for (Object o : listeners) if (o instanceof MediaEventListener) out.add((MediaEventListener) o);
        return out;
    }

    public void downstreamFormatChanged(LoadData data) {
        for (MediaEventListener l : each()) l.onDownstreamFormatChanged(windowIndex, periodId, data);
    }

    public void loadStarted(LoadInfo info, LoadData data) {
        for (MediaEventListener l : each()) l.onLoadStarted(windowIndex, periodId, info, data);
    }

    public void loadCompleted(LoadInfo info, LoadData data) {
        for (MediaEventListener l : each()) l.onLoadCompleted(windowIndex, periodId, info, data);
    }

    public void loadCanceled(LoadInfo info, LoadData data) {
        for (MediaEventListener l : each()) l.onLoadCanceled(windowIndex, periodId, info, data);
    }

    /**
     * wasCanceled is passed through as the caller gives it.
     */
    public void loadError(LoadInfo info, LoadData data, IOException error, boolean wasCanceled) {
        for (MediaEventListener l : each()) l.onLoadError(windowIndex, periodId, info, data, error, wasCanceled);
    }

    public void upstreamDiscarded(LoadData data) {
        for (MediaEventListener l : each()) l.onUpstreamDiscarded(windowIndex, periodId, data);
    }
}
