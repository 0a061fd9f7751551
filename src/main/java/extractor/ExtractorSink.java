package extractor;

/** Receives the tracks and seek info an extractor finds. */
public interface ExtractorSink {
    TrackWriter track(int id, int type);

    void endTracks();

    void setSeekInfo(SeekInfo seekInfo);
}
