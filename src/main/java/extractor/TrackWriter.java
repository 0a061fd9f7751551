package extractor;

/** Receives the samples of one track. */
public interface TrackWriter {
    default void sampleData(byte[] data, int offset, int length) {}
}
