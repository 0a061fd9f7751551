package app.callback;

import androidx.camera.core.x;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/** Surface processor that runs its GL work in order on one dedicated thread. */
public class GlSurfaceProcessor {
    private final ExecutorService glThread = Executors.newSingleThreadExecutor();
    public volatile boolean initialized;
    public volatile x camera;
    public volatile Map<?, ?> shaderOverrides;

    /** Runs task on the GL thread; runs fallback instead when the processor is already released. */
    public void runSafely(Runnable task, Runnable fallback) {
        try {
            glThread.execute(task);
        } catch (RejectedExecutionException e) {
            fallback.run();
        }
    }

    /** Sets up the renderer for the camera with the given shader overrides. */
    public void initRenderer(x camera, Map<?, ?> shaderOverrides) {
        this.camera = camera;
        this.shaderOverrides = shaderOverrides;
        initialized = true;
    }

    /** Stops the GL thread; later tasks take their fallback. */
    public void release() {
        initialized = false;
        glThread.shutdown();
    }
}
