// Stand-in for CameraX (not served here): camera initialisation failure.
package androidx.camera.core;

/** Thrown when camera setup fails. */
public class InitializationException extends Exception {
    public InitializationException(Throwable cause) { super(cause); }
}
