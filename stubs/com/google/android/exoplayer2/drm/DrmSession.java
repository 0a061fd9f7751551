// Stand-in for com.google library (not served here): DrmSession.
package com.google.android.exoplayer2.drm;

import java.io.IOException;

/** DrmSession and its nested types. */
public class DrmSession {
    /** A DRM session failure; the cause is the platform DRM error. */
    public static class DrmSessionException extends IOException {
        public final int errorCode;

        public DrmSessionException(Throwable cause, int errorCode) {
            super(cause);
            this.errorCode = errorCode;
        }

        public DrmSessionException() { this(null, 6000); }
        public DrmSessionException(Throwable cause) { this(cause, 6000); }
    }
}
