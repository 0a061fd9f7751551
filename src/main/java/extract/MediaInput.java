/*
 * A media input whose default read reports end of input (-1) and whose default position is 0.
 */
package extract;

import java.io.IOException;

/** A readable media input. */
public interface MediaInput {
    default int read(byte[] target, int offset, int length) throws IOException {
        return -1;
    }

    default long getPosition() {
        return 0L;
    }
}
