package app.media;

import source.PeriodId;

/** Receives the events of a media source, tagged with window index and period. */
public interface SourceEventListener {
    void onSourceEvent(int windowIndex, PeriodId periodId, SourceEvent event);
}
