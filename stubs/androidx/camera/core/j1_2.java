// Stand-in for CameraX (not served here): Preview use case.
package androidx.camera.core;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;
import androidx.camera.core.impl.f1_2;

/** Preview use case; D() sets the surface provider, p the executor it is called on. */
public class j1_2 extends UseCase {
    /** Default executor: the main thread. */
    public static final Executor w = r -> new Handler(Looper.getMainLooper()).post(r);
    public Executor p = w;
    public Preview.SurfaceProvider surfaceProvider;

    public j1_2(f1_2 config) { super(config); }

    public void D(Preview.SurfaceProvider provider) { surfaceProvider = provider; }

    /** Hands the preview to its current surface provider again. */
    public void o() { D(surfaceProvider); }
}
