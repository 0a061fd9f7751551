// Stand-in for CameraX (not served here): CameraX instance; d is its camera executor.
package androidx.camera.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** CameraX instance; d runs its background work. */
public class t_2 {
    public final Executor d = Executors.newSingleThreadExecutor();
}
