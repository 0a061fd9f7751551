// Stand-in for com.google library (not served here): MediaCodecRenderer.
package com.google.android.exoplayer2.mediacodec;

import android.media.MediaCodec;

/** MediaCodecRenderer and its nested types. */
public class MediaCodecRenderer {
    /** The decoder could not be initialized; diagnosticInfo comes from a CodecException cause. */
    public static class DecoderInitializationException extends Exception {
        public final String diagnosticInfo;

        public DecoderInitializationException(String message, Throwable cause) {
            super(message, cause);
            diagnosticInfo = cause instanceof MediaCodec.CodecException
                    ? ((MediaCodec.CodecException) cause).getDiagnosticInfo() : null;
        }

        public DecoderInitializationException() { this(null, null); }
        public DecoderInitializationException(String message) { this(message, null); }
        public DecoderInitializationException(Throwable cause) { this(null, cause); }
    }
}
