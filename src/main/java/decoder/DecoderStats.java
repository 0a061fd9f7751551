package decoder;

/** Counters of a decoder: dropped and rendered output buffers. */
public class DecoderStats {
    public int droppedBuffers;
    public int renderedBuffers;
}
