package app.media;

import app.rx.Event;
import app.rx.EventPayload;
import app.rx.Listener;
import app.source.Item;
import app.ui.UiState;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

/**
 * Posted to hand the elapsed time, bytes loaded and bitrate estimate to the listener as event
 * 1006.
 */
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
        Listener listener = this.listenerHolder.listener;
        UiState uiState = listener.state;
        ImmutableList items = (ImmutableList) uiState.items;
        // With no items in the UI state, the event is created for a null item; otherwise for the
        // last one.
        Event event = listener.createEvent(items.isEmpty() ? null : (Item) Iterables.getLast(items));
        listener.dispatch(event, 1006, new EventPayload(event, this.elapsedMs, this.bytesLoaded, this.bitrateEstimate));
    }
}
