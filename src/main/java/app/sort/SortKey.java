package app.sort;

/** The rotation offset a listener of ConsumerDispatcher is keyed by, and whether its rotation runs reversed. */
public final class SortKey {
    public final int offset;
    public final boolean reversed;

    public SortKey(int offset, boolean reversed) {
        this.offset = offset;
        this.reversed = reversed;
    }
}
