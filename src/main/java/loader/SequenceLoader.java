package loader;

/** A loader that can keep loading media ahead of playback. */
public interface SequenceLoader {
    boolean isLoading();

    long getNextLoadPositionUs();

    boolean continueLoading(long positionUs);

    long getBufferedPositionUs();

    void reevaluateBuffer(long positionUs);
}
