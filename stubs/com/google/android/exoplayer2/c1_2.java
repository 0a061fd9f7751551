// Stand-in for ExoPlayer (not served here): c1_2, a player listener that feeds the analytics collector c.
package com.google.android.exoplayer2;

/** Holds the playback event collector c. */
public class c1_2 {
    public app.playback.PlaybackEventCollector c;

    public c1_2(app.playback.PlaybackEventCollector collector) {
        this.c = collector;
    }
}
