// Stand-in for com.google library (not served here): PlaybackException.
package com.google.android.exoplayer2;

/** A player error with an error code (1000 = unspecified). */
public class PlaybackException extends Exception {
    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public PlaybackException() { this(null, null, 1000); }
    public PlaybackException(String message) { this(message, null, 1000); }
    public PlaybackException(Throwable cause) { this(null, cause, 1000); }
}
