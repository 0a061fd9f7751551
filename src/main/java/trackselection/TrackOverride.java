package trackselection;

import java.util.List;

import source.MediaTrackGroup;

/** Forces the given track indexes of a group to be selected. */
public class TrackOverride {
    public final MediaTrackGroup group;
    public final List<Integer> trackIndices;

    public TrackOverride(MediaTrackGroup group, List<Integer> trackIndices) {
        this.group = group;
        this.trackIndices = trackIndices;
    }
}
