// Stand-in for CameraX (not served here): an executor running tasks right away.
package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.Executor;

/** Runs each task at once on the calling thread. */
public class a_2 implements Executor {
    @Override public void execute(Runnable r) { r.run(); }
}
