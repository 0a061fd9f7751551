package app.extractor;

/** Receives the tracks an extractor finds; told when all tracks are known. */
public interface OutputSink {
    void endTracks();
}
