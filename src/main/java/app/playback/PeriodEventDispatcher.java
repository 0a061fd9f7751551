package app.playback;

import source.PeriodId;

/** Sends a media source's events for one window and period. */
public class PeriodEventDispatcher {
    public final int windowIndex;
    public final PeriodId periodId;

    public PeriodEventDispatcher(int windowIndex, PeriodId periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
