// Stand-in for CameraX (not served here): p_2, a camera availability callback run on an executor.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraManager;

/** Wraps the availability callback b that is told on the wrapper's executor. */
public class p_2 {
    public final CameraManager.AvailabilityCallback b;

    public p_2(CameraManager.AvailabilityCallback callback) { this.b = callback; }
}
