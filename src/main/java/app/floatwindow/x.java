package app.floatwindow;

/** Parsable byte array with the short accessor names the caption reader uses. */
public class x extends ParsableByteArray {
    public x(int size) {
        super(size);
    }

    public x(byte[] data) {
        super(data);
    }

    /** Bytes left to read. */
    public int a() {
        return bytesLeft();
    }

    /** Reads a big-endian int. */
    public int h() {
        return readInt();
    }

    /** Reads an unsigned byte. */
    public int v() {
        return readUnsignedByte();
    }
}
