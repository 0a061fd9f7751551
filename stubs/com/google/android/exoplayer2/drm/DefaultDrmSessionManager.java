// Stand-in for com.google library (not served here): DefaultDrmSessionManager.
package com.google.android.exoplayer2.drm;

/** DefaultDrmSessionManager and its nested types. */
public class DefaultDrmSessionManager {
    /** No scheme data matches the DRM scheme. */
    public static class MissingSchemeDataException extends Exception {
        public MissingSchemeDataException() { super(); }
        public MissingSchemeDataException(String message) { super(message); }
        public MissingSchemeDataException(Throwable cause) { super(cause); }
    }
}
