// Stand-in for CameraX (not served here): SurfaceOutput: a surface a processor writes to.
package androidx.camera.core;

import android.view.Surface;

/** Output surface of a surface processor. */
public interface q1_2 {
    Surface getSurface();
}
