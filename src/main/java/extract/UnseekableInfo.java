package extract;

/** Seek info of a stream that cannot be seeked. */
public final class UnseekableInfo implements SeekInfo {
    public final long durationUs;

    public UnseekableInfo(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
