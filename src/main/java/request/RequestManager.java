/*
 * Queues submitted Runnables on one background thread, so they run in submission order and never
 * at the same time.
 */
package request;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the app's requests one after another off the main thread. */
public final class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "request");
        // A daemon thread, so pending work does not keep the process from exiting.
        t.setDaemon(true);
        return t;
    });

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public void request(Runnable request) {
        worker.execute(request);
    }
}
