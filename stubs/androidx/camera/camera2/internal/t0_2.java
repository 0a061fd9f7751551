// Stand-in for CameraX (not served here): checks that a camera is backward compatible.
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import androidx.camera.core.InitializationException;

/** Backward-compatibility check of one camera id. */
public final class t0_2 {
    private t0_2() {}

    public static boolean a(androidx.camera.camera2.internal.compat.q_2 manager, String id) throws InitializationException {
        try {
            int[] caps = manager.a.manager.getCameraCharacteristics(id).get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
            if (caps != null) for (int c : caps) if (c == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE) return true;
            return false;
        } catch (CameraAccessException e) {
            throw new InitializationException(e);
        }
    }
}
