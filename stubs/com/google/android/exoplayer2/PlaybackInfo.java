// Stand-in for ExoPlayer (not served here): PlaybackInfo, a snapshot of the player's state.
package com.google.android.exoplayer2;

/** Player state snapshot: e playback state, f the current error (or null), m suppression reason. */
public class PlaybackInfo {
    public int e = 1;
    public PlaybackException f;
    public boolean l;
    public int m;
}
