// Stand-in for CameraX (not served here): surface processing failure.
package androidx.camera.core;

/** Thrown when a surface processor cannot handle an output. */
public class ProcessingException extends RuntimeException {
    public ProcessingException() { super(); }

    public ProcessingException(Throwable cause) { super(cause); }
}
