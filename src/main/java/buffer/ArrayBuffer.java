package buffer;

/** Byte buffer backed by an array; setCapacity keeps the existing bytes. */
public class ArrayBuffer implements Buffer {
    public byte[] data = new byte[0];

    @Override
    public void setCapacity(int capacity) {
        if (capacity < 0) capacity = 0;
        data = java.util.Arrays.copyOf(data, capacity);
    }

    @Override
    public int capacity() {
        return data.length;
    }
}
