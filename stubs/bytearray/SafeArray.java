// Stand-in for Glide (not served here): ByteBufferUtil.SafeArray.
package bytearray;

/** A backing array with the part of it in use. */
public final class SafeArray {
    public final byte[] data;
    public final int offset;
    public final int limit;

    public SafeArray(byte[] data, int offset, int limit) {
        this.data = data;
        this.offset = offset;
        this.limit = limit;
    }
}
