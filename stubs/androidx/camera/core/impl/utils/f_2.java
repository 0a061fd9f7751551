// Stand-in for CameraX (not served here): TransformUtils: rotation degrees helpers.
package androidx.camera.core.impl.utils;

/** Rotation helpers; f brings degrees into 0..359. */
public final class f_2 {
    private f_2() {}

    public static int f(int degrees) { return ((degrees % 360) + 360) % 360; }
}
