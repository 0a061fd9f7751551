/*
 * A byte array read front to back through a public position that each read advances. The limit
 * starts at the array length and bounds only setPosition and bytesLeft.
 */
package app.floatwindow;

/** A byte array with a read position, read as big-endian numbers. */
public class ParsableByteArray {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableByteArray(int size) {
        this(new byte[size]);
    }

    public ParsableByteArray(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) throw new IllegalArgumentException("position " + position);
        this.position = position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xff;
    }

    public int readInt() {
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    /**
     * The low int is masked to 32 bits so a negative low half does not sign-extend over the high
     * half.
     */
    public long readLong() {
        return ((long) readInt() << 32) | (readInt() & 0xffffffffL);
    }
}
