// Stand-in for ExoPlayer (not served here): description of a media format.
package com.google.android.exoplayer2;

/** Media format of a track (passed through only). */
public class Format {
}
