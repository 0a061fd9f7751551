/*
 * Sends one load sample to the playback event collector when run. It takes the collector from the
 * holder, builds an event time for the newest period in the tracker's queue, and dispatches an
 * EventPayload with the elapsed time, bytes loaded and bitrate estimate.
 */
package app.media;

import analytics.EventTime;

import app.analytics.PeriodQueueTracker;
import app.rx.EventPayload;
import app.playback.PlaybackEventCollector;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import source.PeriodId;

public final class DispatchRunnable implements Runnable {
    public final ListenerHolder listenerHolder;
    public final int elapsedMs;
    public final long bytesLoaded;
    public final long bitrateEstimate;

    public DispatchRunnable(ListenerHolder listenerHolder, int elapsedMs, long bytesLoaded, long bitrateEstimate) {
        this.listenerHolder = listenerHolder;
        this.elapsedMs = elapsedMs;
        this.bytesLoaded = bytesLoaded;
        this.bitrateEstimate = bitrateEstimate;
    }

    @Override
    public final void run() {
        PlaybackEventCollector listener = this.listenerHolder.listener;
        PeriodQueueTracker uiState = listener.periodTracker;
        ImmutableList items = (ImmutableList) uiState.queue;
        // An empty queue yields a null period id, so the event is created without a period.
        EventTime event = listener.createEvent(items.isEmpty() ? null : (PeriodId) Iterables.getLast(items));
        listener.dispatch(event, 1006, new EventPayload(event, this.elapsedMs, this.bytesLoaded, this.bitrateEstimate));
    }
}
