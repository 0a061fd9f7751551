// Stand-in for CameraX (not served here): resolution info: a is the resolution.
package androidx.camera.core;

import android.util.Size;

/** Resolution info. */
public class g_2 {
    public final Size a;

    public g_2(Size a) { this.a = a; }

    @Override public String toString() { return String.valueOf(a); }
}
