// Stand-in for CameraX (not served here): e, a capture session state callback wrapper.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;

/** Wraps the session state callback a. */
public class e {
    public final CameraCaptureSession.StateCallback a;

    public e(CameraCaptureSession.StateCallback callback) {
        this.a = callback;
    }
}
