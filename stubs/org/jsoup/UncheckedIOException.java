// Stand-in for jsoup (not served here): an IOException thrown unchecked.
package org.jsoup;

import java.io.IOException;

public final class UncheckedIOException extends RuntimeException {
    public UncheckedIOException(IOException cause) {
        super(cause);
    }
}
