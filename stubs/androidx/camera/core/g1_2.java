// Stand-in for CameraX (not served here): Preview.Builder.
package androidx.camera.core;

import androidx.camera.core.impl.e1_2;

/** Preview builder; c holds the options being set. */
public class g1_2 {
    public final e1_2 c = new e1_2();
}
