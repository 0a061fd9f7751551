package extract;

/** Whether and how a media stream can be seeked. */
public interface SeekInfo {
    boolean isSeekable();

    long getDurationUs();
}
