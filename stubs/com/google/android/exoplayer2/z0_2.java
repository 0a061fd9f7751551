// Stand-in for ExoPlayer (not served here): metadata of the current media.
package com.google.android.exoplayer2;

/** Media metadata such as title and artist. */
public class z0_2 {
}
