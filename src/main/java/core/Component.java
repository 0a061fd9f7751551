package core;

/** A media input component: reads from an input and describes how it can be seeked. */
public interface Component {
    default long read(extract.MediaInput input) {
        return -1L;
    }

    default extract.SeekInfo createSeekInfo() {
        return new extract.UnseekableInfo(-9223372036854775807L);
    }
}
