package buffer;

/** Creates buffers of a requested size. */
public interface BufferFactory {
    Buffer createBuffer(int size);
}
