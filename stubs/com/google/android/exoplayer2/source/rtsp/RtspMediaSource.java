// Stand-in for ExoPlayer (not served here): media source for RTSP streams.
package com.google.android.exoplayer2.source.rtsp;

import java.io.IOException;

/** RTSP media source; only its failure types are used here. */
public class RtspMediaSource {
    /** An RTSP playback failure. */
    public static class RtspPlaybackException extends IOException {
        public RtspPlaybackException(String message) { super(message); }

        public RtspPlaybackException(String message, Throwable cause) { super(message, cause); }
    }

    /** The server does not support UDP transport. */
    public static class RtspUdpUnsupportedTransportException extends RtspPlaybackException {
        public RtspUdpUnsupportedTransportException(String message) { super(message); }
    }
}
