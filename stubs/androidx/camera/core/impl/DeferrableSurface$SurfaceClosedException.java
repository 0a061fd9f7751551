// Stand-in for CameraX (not served here): thrown when a closed deferrable surface is used.
package androidx.camera.core.impl;

/** Thrown when a closed DeferrableSurface is used (unchecked here so callers may catch it freely). */
public class DeferrableSurface$SurfaceClosedException extends RuntimeException {
    public DeferrableSurface$SurfaceClosedException(String message) { super(message); }
}
