// Stand-in for CameraX (not served here): a request for a surface of size b to draw camera frames into.
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;

/** Asks a surface provider for a surface of resolution b; the result listener hears when it is released. */
public class SurfaceRequest {
    public final Size b;
    private Surface surface;
    private Executor executor;
    private Object resultListener;

    public SurfaceRequest(Size resolution) { b = resolution; }

    public Size getResolution() { return b; }

    public void provideSurface(Surface surface, Executor executor, Object resultListener) {
        this.surface = surface; this.executor = executor; this.resultListener = resultListener;
    }

    public Surface getSurface() { return surface; }

    /** Tells the provider its surface is no longer used. */
    @SuppressWarnings("unchecked")
    public void release() {
        if (resultListener instanceof androidx.core.util.a_2 && executor != null) {
            final Object l = resultListener;
            executor.execute(() -> ((androidx.core.util.a_2<Object>) l).accept(this));
        }
    }
}
