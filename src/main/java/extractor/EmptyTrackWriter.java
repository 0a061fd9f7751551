package extractor;

/** Track writer that drops all samples. */
public final class EmptyTrackWriter implements TrackWriter {
}
