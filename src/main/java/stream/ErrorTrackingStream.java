/*
 * Wraps another stream, records the first IOException from either read overload and still rethrows
 * it, so a caller can check error afterwards.
 */
package stream;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Input stream that remembers the first IOException a read threw. */
public class ErrorTrackingStream extends FilterInputStream {
    public IOException error;

    public ErrorTrackingStream(InputStream in) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        try {
            return super.read();
        } catch (IOException e) {
            // Only the first failure is kept; later ones are rethrown but leave error unchanged.
            if (error == null) error = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        try {
            return super.read(b, off, len);
        } catch (IOException e) {
            if (error == null) error = e;
            throw e;
        }
    }
}
