// Stand-in for CameraX (not served here): ImageAnalysis.Builder.
package androidx.camera.core;

import androidx.camera.core.impl.e1_2;

/** Image analysis builder; c holds the options being set. */
public class f0 {
    public final e1_2 c = new e1_2();
}
