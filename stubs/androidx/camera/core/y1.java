// Stand-in for CameraX (not served here): ImageInfo-like transformation details handed to a listener (k_2 is the one kind made).
package androidx.camera.core;

/** Transformation details of camera frames; k_2 carries them. */
public interface y1 {
}
