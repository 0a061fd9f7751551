package app.floatwindow;

/** Reads big-endian bit fields from a byte array. */
public class BitBuffer {
    public byte[] data;
    private final int limit;
    private int bitPosition;

    /** A reader over the first length bytes of data. */
    public BitBuffer(int length, byte[] data) {
        this.data = data;
        this.limit = length;
    }

    public BitBuffer(byte[] data) {
        this(data.length, data);
    }

    /** Moves to the given byte position. */
    public void setPosition(int bytePosition) {
        bitPosition = bytePosition * 8;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }

    public int bitsLeft() {
        return limit * 8 - bitPosition;
    }

    /** Reads count (at most 32) bits as an unsigned value. */
    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            int bit = (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
            value = (value << 1) | bit;
            bitPosition++;
        }
        return value;
    }
}
