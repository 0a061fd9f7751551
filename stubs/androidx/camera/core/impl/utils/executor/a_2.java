// Stand-in for CameraX (not served here): an executor running tasks right away.
package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.Executor;

/** Runs each task at once on the calling thread. */
public class a_2 implements Executor {
    private static final a_2 INSTANCE = new a_2();

    /** The shared direct executor. */
    public static a_2 a() { return INSTANCE; }

    @Override public void execute(Runnable r) { r.run(); }
}
