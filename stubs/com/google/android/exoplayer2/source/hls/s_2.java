// Stand-in for ExoPlayer (not served here): HLS sample stream wrapper.
package com.google.android.exoplayer2.source.hls;

/** One HLS sample stream: V holds its track groups; a() checks it is prepared. */
public class s_2 {
    public ea.d1_2 V;
    public boolean prepared;

    /** Throws unless the wrapper is prepared. */
    public void a() {
        if (!prepared) throw new IllegalStateException("Sample stream wrapper not prepared");
    }
}
