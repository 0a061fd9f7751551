// Stand-in for CameraX (not served here): Camera.
package androidx.camera.core;

/** A camera. */
public interface q_2 {
}
