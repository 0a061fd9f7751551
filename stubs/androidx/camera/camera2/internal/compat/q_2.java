// Stand-in for CameraX (not served here): CameraManagerCompat.
package androidx.camera.camera2.internal.compat;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import java.util.Set;

/** Wraps the system CameraManager; field a answers concurrent-camera queries. */
public class q_2 {
    public final Impl a;

    public q_2(Context context) { a = new Impl((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)); }

    /** Thin access to the CameraManager. */
    public static final class Impl {
        public final CameraManager manager;

        Impl(CameraManager manager) { this.manager = manager; }

        /** Concurrent camera id sets (API 30+). */
        public Set<Set<String>> l() {
            try { return manager.getConcurrentCameraIds(); } catch (CameraAccessException e) { throw new CameraAccessExceptionCompat(e); }
        }
    }
}
