package app.extract;

/** Extractor output: hands out a sample queue per track and takes the stream's seek info. */
public interface TrackSink {
    TrackOutput getSampleQueue(int id, int type);

    void onSeekInfo(SeekInfo seekInfo);
}
