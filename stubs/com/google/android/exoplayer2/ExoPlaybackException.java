// Stand-in for com.google library (not served here): ExoPlaybackException.
package com.google.android.exoplayer2;

/** A player error with its type (0 source, 1 renderer, 2 unexpected, 3 remote). */
public class ExoPlaybackException extends PlaybackException {
    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;
    public static final int TYPE_UNEXPECTED = 2;
    public static final int TYPE_REMOTE = 3;

    public final int type;
    /** Format support of the failing renderer (only for TYPE_RENDERER). */
    public final int rendererFormatSupport;

    public ExoPlaybackException(int type, Throwable cause, int errorCode, int rendererFormatSupport) {
        super(cause == null ? null : cause.getMessage(), cause, errorCode);
        this.type = type;
        this.rendererFormatSupport = rendererFormatSupport;
    }

    public ExoPlaybackException() { this(TYPE_UNEXPECTED, null, 1000, 4); }
    public ExoPlaybackException(String message) { super(message, null, 1000); type = TYPE_UNEXPECTED; rendererFormatSupport = 4; }
    public ExoPlaybackException(Throwable cause) { this(TYPE_UNEXPECTED, cause, 1000, 4); }
}
