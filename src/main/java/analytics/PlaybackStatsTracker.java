package analytics;

import com.google.android.exoplayer2.PlaybackException;

/** Running statistics of one playback: load type, error and buffer counts. */
public class PlaybackStatsTracker {
    public int loadDataType;
    public PlaybackException playbackError;
    public int droppedBuffers;
    public int renderedBuffers;
}
