// Stand-in for ExoPlayer (not served here): decides whether playback may run given audio focus.
package com.google.android.exoplayer2;

/** Audio focus decision: c returns 1 to play, 0 to wait for focus, -1 not to play. */
public class AudioFocusManager {
    /** Without focus handling, playback runs whenever it is wanted and the player is not idle. */
    public int c(int playbackState, boolean playWhenReady) {
        if (!playWhenReady) return -1;
        return playbackState == 1 ? 0 : 1;
    }
}
