package buffer;

/** A resizable byte buffer. */
public interface Buffer {
    void setCapacity(int capacity);

    int capacity();
}
