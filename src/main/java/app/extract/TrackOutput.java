package app.extract;

/** Destination of the samples of one media track. */
public interface TrackOutput {
}
