// Stand-in for CameraX (not served here): TransformationInfo: crop rect, rotation and mirroring of preview frames.
package androidx.camera.core;

import android.graphics.Rect;

/** Transformation info: a crop rect, b rotation degrees, c target rotation, d camera-transform flag, e mirroring. */
public class k_2 implements y1 {
    public final Rect a;
    public final int b;
    public final int c;
    public final boolean d;
    public final boolean e;

    public k_2(Rect a, int b, int c, boolean d, boolean e) { this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; }

    @Override public String toString() { return "TransformationInfo{crop=" + a + ", rotation=" + b + ", target=" + c + "}"; }
}
