package app.floatwindow;

/** A block of sample data: its bytes and where they sit in the stream. */
public class DataBlock {
    public final byte[] data;
    public final long position;

    public DataBlock(byte[] data, long position) {
        this.data = data;
        this.position = position;
    }
}
