/*
 * Holds a type and a size read as a fixed 12-byte header: a 4-byte int type followed by an 8-byte
 * long size, read from the input into a scratch buffer.
 */
package app.media;

import app.extractor.ExtractorInput;
import app.floatwindow.Assertions;
import app.floatwindow.ParsableByteArray;

import java.io.IOException;

public final class ElementHeader {
    public final int type;
    public final long size;

    public ElementHeader(int type, long size) {
        Assertions.checkArgument(size >= 0);
        this.type = type;
        this.size = size;
    }

    public static ElementHeader readHeader(ExtractorInput input, ParsableByteArray scratch) throws IOException {
        input.readFully(scratch.data, 0, 12, false);
        scratch.setPosition(0);
        int type = scratch.readInt();
        long size = scratch.readLong();
        // Uses the unchecked constructor, so a negative size read from the input is kept instead
        // of failing the size check.
        return new ElementHeader(size, type, false);
    }

    public final boolean isSupportedType() {
        int type = this.type;
        return type == 0 || type == 1;
    }

    // Creates a header without validating the size.
    public ElementHeader(long size, int type, boolean unchecked) {
        this.type = type;
        this.size = size;
    }
}
