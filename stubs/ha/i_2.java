// Stand-in for ExoPlayer DASH (not served here): DashSegmentIndex.
package ha;

/** Index of the segments of a DASH representation; times in microseconds. */
public interface i_2 {
    /** First segment number. */
    long x();

    /** Number of segments for the period duration, or -1 when unbounded. */
    long z(long periodDurationUs);

    /** Start time of a segment. */
    long a(long segmentNum);

    /** Duration of a segment. */
    long d(long segmentNum, long periodDurationUs);

    /** Location of a segment. */
    ia.j_2 i(long segmentNum);

    /** Segment containing a time. */
    long p(long timeUs, long periodDurationUs);

    /** Number of segments available now. */
    long A(long periodDurationUs, long nowUnixTimeUs);

    /** First segment available now. */
    long g(long periodDurationUs, long nowUnixTimeUs);

    /** Time the next segment becomes available, or C.TIME_UNSET. */
    long h(long fetchedSegmentNum, long nowUnixTimeUs);

    /** Whether segments are listed explicitly. */
    boolean v();
}
