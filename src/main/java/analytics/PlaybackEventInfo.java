package analytics;

/** Which playback window/period an analytics event belongs to. */
public class PlaybackEventInfo {
    public int windowIndex;
    public Object periodId;
    public long realtimeMs;
}
