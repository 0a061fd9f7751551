package app.ui3;

/** Builder of track selection parameters started from the player's current ones. */
public class TrackParametersBuilder extends trackselection.TrackParametersBuilder {
    public TrackParametersBuilder(trackselection.TrackParameters from) {
        super(from);
    }
}
