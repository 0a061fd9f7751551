// Stand-in for CameraX (not served here): SurfaceRequest.Result, the outcome of a provided surface.
package androidx.camera.core;

/** Outcome of a provided surface. */
public class j_2 {
}
