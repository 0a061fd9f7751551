// Stand-in for com.google library (not served here): MediaCodecDecoderException.
package com.google.android.exoplayer2.mediacodec;

import android.media.MediaCodec;

/** A MediaCodec decoder failure with the codec's diagnostic info (may be null). */
public class MediaCodecDecoderException extends Exception {
    public final String diagnosticInfo;

    public MediaCodecDecoderException(Throwable cause) {
        super(cause);
        diagnosticInfo = cause instanceof MediaCodec.CodecException
                ? ((MediaCodec.CodecException) cause).getDiagnosticInfo() : null;
    }

    public MediaCodecDecoderException() { this((Throwable) null); }
    public MediaCodecDecoderException(String message) { super(message); diagnosticInfo = null; }
}
