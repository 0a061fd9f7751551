package app.ui3;

/** Track selection parameters built from a TrackParametersBuilder. */
public class TrackParameters extends trackselection.TrackParameters {
    public TrackParameters(TrackParametersBuilder builder) {
        super(builder);
    }
}
