package video;

/** Display vsync timing used to schedule video frame releases (both in nanoseconds). */
public class FrameReleaseTimer {
    public static final long UNSET = Long.MIN_VALUE + 1;
    public long refreshIntervalNs = UNSET;
    public long vsyncOffsetNs = UNSET;
}
