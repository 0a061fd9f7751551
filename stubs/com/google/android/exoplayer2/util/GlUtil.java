// Stand-in for ExoPlayer (not served here): OpenGL helpers.
package com.google.android.exoplayer2.util;

/** OpenGL helpers; only the error type is used here. */
public final class GlUtil {
    private GlUtil() {}

    /** An OpenGL call failed. */
    public static final class GlException extends Exception {
        public GlException(String message) { super(message); }
    }
}
