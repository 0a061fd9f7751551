// Stand-in for ExoPlayer (not served here): l1_2, the player part that reports to the analytics collector h.
package com.google.android.exoplayer2;

/** Holds the playback event collector h. */
public class l1_2 {
    public app.playback.PlaybackEventCollector h;

    public l1_2(app.playback.PlaybackEventCollector collector) {
        this.h = collector;
    }
}
