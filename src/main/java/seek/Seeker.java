package seek;

import extract.MediaInput;
import extract.SeekInfo;

/** Seeks inside a stream by reading it (e.g. Ogg granule search). */
public interface Seeker {
    /** Reads from input; returns the next position to read, or a negative value when done. */
    long read(MediaInput input);

    /** The seek map once the stream's length is known. */
    SeekInfo createSeekInfo();

    /** Starts a search for timeUs. */
    void startSeek(long timeUs);
}
