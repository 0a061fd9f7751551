/*
 * Holds the mutable state that a transport stream demuxer shares with its section readers. This
 * covers the time adjusters, the factory that makes payload readers for each stream type, and the
 * output sink. It also tracks which track ids, PIDs and payload readers have been seen. All fields
 * are public, so readers update this state directly rather than through methods.
 */
package app.ts;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import app.extractor.OutputSink;
import app.floatwindow.TimeAdjuster;
import java.util.ArrayList;
import java.util.List;

/** State of a transport stream demuxer shared with its section readers. */
public class StreamDemuxer {
    /** Creates the payload reader of a stream type, or null when unsupported. */
    public interface ReaderFactory {
        PayloadReader createReader(int streamType, Object streamInfo);
    }

    public final int mode;
    public final List<TimeAdjuster> timeAdjusters = new ArrayList<>();
    public final ReaderFactory readerFactory;
    public OutputSink output;
    public final SparseBooleanArray trackIds = new SparseBooleanArray();
    public final SparseBooleanArray trackPids = new SparseBooleanArray();
    public final SparseArray<PayloadReader> payloadReaders = new SparseArray<>();
    public PayloadReader id3Reader;
    public int remainingPmts;
    public int pcrPid;
    public boolean tracksEnded;

    public StreamDemuxer(int mode, TimeAdjuster adjuster, ReaderFactory readerFactory, OutputSink output) {
        this.mode = mode;
        // The constructor's adjuster becomes element 0 of the list, and more adjusters can be
        // appended later.
        this.timeAdjusters.add(adjuster);
        this.readerFactory = readerFactory;
        this.output = output;
    }
}
