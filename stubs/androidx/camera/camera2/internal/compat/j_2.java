// Stand-in for CameraX (not served here): CameraCharacteristicsCompat: reads camera characteristics.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCharacteristics;

/** Wraps CameraCharacteristics; a(key) reads one value. */
public class j_2 {
    public final CameraCharacteristics characteristics;

    public j_2(CameraCharacteristics characteristics) { this.characteristics = characteristics; }

    public <T> T a(CameraCharacteristics.Key<T> key) { return characteristics.get(key); }
}
