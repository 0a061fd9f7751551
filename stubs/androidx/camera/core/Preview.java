// Stand-in for CameraX (not served here): preview use case API.
package androidx.camera.core;

/** Preview use case API holder. */
public final class Preview {
    private Preview() {}

    /** Supplies surfaces for preview frames. */
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }
}
