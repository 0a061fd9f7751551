package loader;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/** Executors used by image loads: results are delivered on the main thread. */
public final class UnifiedFlvLoader {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final Executor executor = MAIN::post;

    private UnifiedFlvLoader() {}
}
