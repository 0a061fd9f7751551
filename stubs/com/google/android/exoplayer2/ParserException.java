// Stand-in for com.google library (not served here): ParserException.
package com.google.android.exoplayer2;

import java.io.IOException;

/** Thrown when media data cannot be parsed. */
public class ParserException extends IOException {
    public ParserException() { super(); }
    public ParserException(String message) { super(message); }
    public ParserException(Throwable cause) { super(cause); }
}
