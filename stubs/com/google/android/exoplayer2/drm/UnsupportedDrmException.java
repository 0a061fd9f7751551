// Stand-in for com.google library (not served here): UnsupportedDrmException.
package com.google.android.exoplayer2.drm;

/** The requested DRM scheme is not supported; reason 1 = scheme, 2 = instantiation error. */
public class UnsupportedDrmException extends Exception {
    public final int reason;

    public UnsupportedDrmException(int reason) { this.reason = reason; }
    public UnsupportedDrmException(int reason, Exception cause) { super(cause); this.reason = reason; }
    public UnsupportedDrmException() { this(1); }
}
