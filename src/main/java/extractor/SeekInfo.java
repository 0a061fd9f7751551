package extractor;

/** Whether and how the extracted stream can be seeked. */
public interface SeekInfo {
    default boolean isSeekable() {
        return false;
    }
}
