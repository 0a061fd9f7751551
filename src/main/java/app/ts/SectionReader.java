package app.ts;

import app.extractor.OutputSink;
import app.floatwindow.ByteReader;
import app.floatwindow.TimeAdjuster;

/** Reads PSI sections (e.g. program map tables) of a transport stream. */
public interface SectionReader {
    void init(TimeAdjuster adjuster, OutputSink output, TrackIdSource idSource);

    void consume(ByteReader data);
}
