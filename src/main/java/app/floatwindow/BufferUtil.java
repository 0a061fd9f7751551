package app.floatwindow;

/** Shared buffer constants. */
public final class BufferUtil {
    private BufferUtil() {}

    /** A zero-length byte array. */
    public static final byte[] EMPTY_BYTES = new byte[0];
}
