// Stand-in for ExoPlayer (not served here): Tracks, the track groups of the current media.
package com.google.android.exoplayer2;

import java.util.ArrayList;
import java.util.List;

/** Current tracks: c lists the groups; a(type) says whether a track of that type is selected. */
public class Tracks {
    public final List<h2_2> c;

    public Tracks(List<h2_2> groups) {
        this.c = groups == null ? new ArrayList<>() : groups;
    }

    /** True if some group of the given track type (1 audio, 2 video, 3 text) has a selected track. */
    public boolean a(int trackType) {
        for (h2_2 group : c) {
            if (group.type != trackType) continue;
            for (boolean selected : group.g) {
                if (selected) return true;
            }
        }
        return false;
    }
}
