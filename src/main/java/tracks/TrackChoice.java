package tracks;

import ea.c1_2;

/** The tag of one track row of a track selection view: its group and the track's index in it. */
public final class TrackChoice {
    public final Group group;
    public final int trackIndex;

    public TrackChoice(Group group, int trackIndex) {
        this.group = group;
        this.trackIndex = trackIndex;
    }

    /** A group of tracks (d) and whether several of its tracks may be chosen together (e). */
    public static final class Group {
        public final c1_2 d;
        public final boolean e;

        public Group(c1_2 d, boolean e) {
            this.d = d;
            this.e = e;
        }
    }
}
