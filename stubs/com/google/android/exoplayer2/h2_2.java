// Stand-in for ExoPlayer (not served here): one group of tracks with their selection state.
package com.google.android.exoplayer2;

/** Track group: c tracks, d the group's formats, g which tracks are selected. */
public class h2_2 {
    public final int c;
    public final Formats d;
    public final boolean[] g;
    /** Track type of the group (1 audio, 2 video, 3 text, -1 unknown). */
    public final int type;

    public h2_2(j0_2[] formats, boolean[] selected) {
        this(-1, formats, selected);
    }

    public h2_2(int type, j0_2[] formats, boolean[] selected) {
        this.type = type;
        this.c = formats.length;
        this.d = new Formats(formats);
        this.g = selected;
    }

    /** The formats of a group; f by track index. */
    public static class Formats {
        public final j0_2[] f;

        public Formats(j0_2[] f) { this.f = f; }
    }
}
