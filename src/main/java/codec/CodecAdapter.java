package codec;

/** A started media codec. */
public interface CodecAdapter {
    default void release() {}
}
