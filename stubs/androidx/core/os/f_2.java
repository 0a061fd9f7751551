// Stand-in for androidx.core (not served here): a serial executor on a background thread.
package androidx.core.os;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks one at a time, in order, on a background thread. */
public class f_2 implements Executor {
    private final ExecutorService service = Executors.newSingleThreadExecutor();

    @Override public void execute(Runnable r) { service.execute(r); }
}
