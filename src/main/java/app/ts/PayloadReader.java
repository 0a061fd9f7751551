package app.ts;

import app.extractor.OutputSink;
import app.floatwindow.TimeAdjuster;

/** Reads the payload of one transport stream elementary stream. */
public interface PayloadReader {
    void init(TimeAdjuster adjuster, OutputSink output, TrackIdSource idSource);
}
