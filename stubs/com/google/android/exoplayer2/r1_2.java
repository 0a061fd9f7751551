// Stand-in for ExoPlayer (not served here): listener of player events.
package com.google.android.exoplayer2;

/** Receives player events; every method defaults to doing nothing. */
public interface r1_2 {
    /** Playback state changed (1 idle, 2 buffering, 3 ready, 4 ended). */
    default void k(int state) {}

    /** A playback error occurred. */
    default void f(PlaybackException error) {}

    /** Media metadata changed. */
    default void l(z0_2 metadata) {}

    /** Track selection changed. */
    default void c(Object tracks) {}

    /** New subtitle cues. */
    default void B(Object cues) {}

    /** Timed metadata arrived. */
    default void x(Object metadata) {}
}
