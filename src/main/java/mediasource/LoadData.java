package mediasource;

/** Describes the data a media load delivers: track type, format and selection reason. */
public class LoadData {
    public final int trackType;
    public final Object trackFormat;
    public final int trackSelectionReason;

    public LoadData(int trackType, Object trackFormat, int trackSelectionReason) {
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
    }
}
