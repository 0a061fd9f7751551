// Stand-in for ExoPlayer (not served here): an object that can be stored in a Bundle (obfuscated Bundleable).
package com.google.android.exoplayer2;

/** A value restored from a Bundle by an {@link e}. */
public interface f_2 {
}
