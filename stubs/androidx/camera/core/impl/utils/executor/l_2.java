// Stand-in for CameraX (not served here): camera executor on one background thread.
package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks in order on one background thread. */
public class l_2 implements Executor {
    private final ExecutorService service = Executors.newSingleThreadExecutor();

    @Override public void execute(Runnable r) { service.execute(r); }
}
