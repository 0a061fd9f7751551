// Stand-in for jsoup (not served here): a failure while writing HTML.
package org.jsoup;

public final class SerializationException extends RuntimeException {
    public SerializationException(Throwable cause) {
        super(cause);
    }
}
