package app.extractor;

import java.io.IOException;

/** A readable media input that extractors pull bytes from. */
public interface ExtractorInput {
    /**
     * Reads exactly length bytes into target at offset; returns false only if allowEndOfInput is set
     * and the input ended before any byte was read.
     */
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
