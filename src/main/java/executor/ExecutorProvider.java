package executor;

import androidx.camera.core.impl.utils.executor.a_2;

/** Camera executors: the direct executor that runs tasks on the calling thread. */
public final class ExecutorProvider {
    private ExecutorProvider() {}

    public static a_2 executor() {
        return a_2.a();
    }
}
