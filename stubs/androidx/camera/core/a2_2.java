// Stand-in for CameraX (not served here): surface request with its resolution b.
package androidx.camera.core;

import android.util.Size;

/** Surface request; b is the requested resolution. */
public class a2_2 {
    public final Size b;

    public a2_2(Size resolution) { b = resolution; }

    /** Completed (with null) once the request is cancelled or dropped. */
    public final androidx.concurrent.futures.h_2 i = new androidx.concurrent.futures.h_2();

    /** Completed with the surface, or failed when none will be provided. */
    public final androidx.concurrent.futures.h_2 surfaceCompleter = new androidx.concurrent.futures.h_2();

    /** Tells the requester that no surface will be provided; false when the request was already done. */
    public boolean c() {
        return surfaceCompleter.b(new IllegalStateException("Surface will not be provided"));
    }

    /** The surface provided for this request, or null. */
    public volatile android.view.Surface surface;

    /** Provides the surface; consumer is told on executor once the surface is in use. */
    public void a(android.view.Surface surface, java.util.concurrent.Executor executor,
            java.util.function.Consumer<Object> consumer) {
        this.surface = surface;
        executor.execute(() -> consumer.accept(surface));
    }
}
