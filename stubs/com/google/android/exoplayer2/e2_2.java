// Stand-in for ExoPlayer (not served here): e2_2, Timeline.Period.
package com.google.android.exoplayer2;

/** A period of a timeline: its uid, window index and duration. */
public class e2_2 {
    public Object uid;
    public int windowIndex;
    public long durationUs;
}
