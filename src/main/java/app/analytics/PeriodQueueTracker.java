package app.analytics;

import com.google.android.exoplayer2.e2_2;
import com.google.android.exoplayer2.t1_2;
import com.google.common.collect.ImmutableList;
import source.PeriodId;

/** Tracks the player's queue of media periods: which one plays, which is read, which is current. */
public class PeriodQueueTracker {
    public ImmutableList<PeriodId> queue = ImmutableList.of();
    public PeriodId playingPeriodId;
    public PeriodId readingPeriodId;
    public PeriodId currentPeriodId;
    public final e2_2 period = new e2_2();
    public Object timeline;

    /** The playing period when it is in the queue, else the queue's first, or null for an empty queue. */
    public static PeriodId findCurrentPeriodId(t1_2 player, ImmutableList<PeriodId> queue, PeriodId playingPeriodId, e2_2 period) {
        if (playingPeriodId != null && queue.contains(playingPeriodId)) return playingPeriodId;
        return queue.isEmpty() ? null : queue.get(0);
    }

    /** Takes the player's current timeline; a current period no longer queued is dropped. */
    public void updateTimelines(Object timeline) {
        this.timeline = timeline;
        if (currentPeriodId != null && !queue.contains(currentPeriodId)) {
            currentPeriodId = queue.isEmpty() ? null : queue.get(0);
        }
    }
}
