// Stand-in for ExoPlayer (not served here): the player interface.
package com.google.android.exoplayer2;

/** A media player. */
public interface t1_2 {
}
