// Stand-in for ExoPlayer (not served here): Requirements, the flags a scheduled download needs (network, charging, ...).
package com.google.android.exoplayer2.scheduler;

/** Requirement flags. */
public class Requirements {
    public final int requirements;

    public Requirements(int requirements) {
        this.requirements = requirements;
    }
}
