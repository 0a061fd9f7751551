// Stand-in for CameraX (not served here): OnImageAvailableListener.
package androidx.camera.core.impl;

/** Told when a reader has an image. */
public interface t0_2 {
    void d(u0_2 reader);
}
