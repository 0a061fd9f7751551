// Stand-in for CameraX (not served here): camera factory input built from characteristics.
package androidx.camera.camera2.internal;

/** Camera factory input holding the characteristics it was made from. */
public class k_2 {
    public final androidx.camera.camera2.internal.compat.j_2 a;

    public k_2(androidx.camera.camera2.internal.compat.j_2 characteristics) { a = characteristics; }
}
