// Stand-in for com.google library (not served here): Loader.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

/** Loader (library internal; only its nested exception is used here). */
public class Loader {
    /** An unexpected (non-IO) failure while loading, wrapped as an IOException. */
    public static class UnexpectedLoaderException extends IOException {
        public UnexpectedLoaderException(Throwable cause) {
            super("Unexpected " + (cause == null ? "null" : cause.getClass().getSimpleName()), cause);
        }
    }
}
