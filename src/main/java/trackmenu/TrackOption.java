package trackmenu;

import source.MediaTrackGroup;

/** One entry of the audio/subtitle track menu. */
public class TrackOption {
    /** The track's group as reported by the player. */
    public static class TrackInfo {
        public final MediaTrackGroup group;

        public TrackInfo(MediaTrackGroup group) {
            this.group = group;
        }
    }

    public final TrackInfo trackInfo;
    public final int trackIndex;
    public final String label;

    public TrackOption(MediaTrackGroup group, int trackIndex, String label) {
        this.trackInfo = new TrackInfo(group);
        this.trackIndex = trackIndex;
        this.label = label;
    }
}
