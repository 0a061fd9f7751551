// Stand-in for CameraX (not served here): SurfaceRequest.Result: the outcome of a provided surface, with its code.
package androidx.camera.core;

/** Outcome of a provided surface; a is the result code. */
public class j_2 {
    public final int a;

    public j_2(int a) { this.a = a; }
}
