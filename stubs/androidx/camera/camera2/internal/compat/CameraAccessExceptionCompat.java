// Stand-in for CameraX (not served here): camera access failure.
package androidx.camera.camera2.internal.compat;

/** Thrown when the camera service cannot be reached. */
public class CameraAccessExceptionCompat extends RuntimeException {
    public CameraAccessExceptionCompat(Throwable cause) { super(cause); }
}
