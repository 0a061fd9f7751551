// Stand-in for com.google library (not served here): AudioSink.
package com.google.android.exoplayer2.audio;

/** AudioSink and its nested types. */
public class AudioSink {
    /** The AudioTrack could not be initialized; audioTrackState is its state. */
    public static class InitializationException extends Exception {
        public final int audioTrackState;

        public InitializationException(int audioTrackState, String message) {
            super(message);
            this.audioTrackState = audioTrackState;
        }

        public InitializationException() { this(0, null); }
        public InitializationException(String message) { this(0, message); }
    }

    /** Writing to the AudioTrack failed with errorCode. */
    public static class WriteException extends Exception {
        public final int errorCode;

        public WriteException(int errorCode) {
            super("AudioTrack write failed: " + errorCode);
            this.errorCode = errorCode;
        }

        public WriteException() { this(0); }
    }
}
