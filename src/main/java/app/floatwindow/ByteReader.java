/*
 * Reads big-endian numbers, byte runs and strings from an array, each read advancing one shared
 * position. The limit is used only by bytesLeft, so a caller checks bytesLeft before reading.
 */
package app.floatwindow;

import java.nio.charset.Charset;

/** Reads big-endian values from a byte array, tracking a position and a limit. */
public class ByteReader {
    public byte[] data;
    private int position;
    private int limit;

    public ByteReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public ByteReader(byte[] data) {
        this(data, data.length);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    /**
     * The high byte comes first, so bytes 0x12, 0x34 give 0x1234 = 4660.
     */
    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    /**
     * Two shorts are joined into a long so a set top bit stays positive, e.g. 0xFFFFFFFF gives
     * 4294967295, not -1.
     */
    public long readUnsignedInt() {
        return ((long) readUnsignedShort() << 16) | readUnsignedShort();
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public String readString(int length, Charset charset) {
        String s = new String(data, position, length, charset);
        position += length;
        return s;
    }
}
