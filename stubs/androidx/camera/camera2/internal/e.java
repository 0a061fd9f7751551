// Stand-in for CameraX (not served here): CamcorderProfile provider.
package androidx.camera.camera2.internal;

import android.media.CamcorderProfile;

/** Answers whether a camcorder profile exists and returns it. */
public interface e {
    default boolean f(int cameraId, int quality) { return CamcorderProfile.hasProfile(cameraId, quality); }

    default CamcorderProfile b(int cameraId, int quality) { return CamcorderProfile.get(cameraId, quality); }

    default void e(androidx.fragment.app.f0 target) {}
}
