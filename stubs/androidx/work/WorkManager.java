// Stand-in for androidx.work (not served here): schedules work requests and really runs them.
package androidx.work;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs each request's worker on a background thread once its initial delay (on the main looper's
 * clock) has passed and its constraints hold (a connected network is waited for, checked again
 * every 30 s). Unique work under a name: REPLACE drops the pending request, KEEP keeps it.
 */
public class WorkManager {
    private static WorkManager instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<String, Runnable> pending = new HashMap<>();
    /** Results of the runs so far, newest last. */
    public final java.util.List<Worker.Result> results = new java.util.concurrent.CopyOnWriteArrayList<>();

    private WorkManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) instance = new WorkManager(context);
        return instance;
    }

    public static synchronized void initialize(Context context, Configuration configuration) {
        instance = new WorkManager(context);
    }

    public synchronized Operation enqueueUniqueWork(String name, ExistingWorkPolicy policy, java.util.List<OneTimeWorkRequest> requests) {
        if (pending.containsKey(name)) {
            if (policy == ExistingWorkPolicy.KEEP) return new Operation();
            handler.removeCallbacks(pending.remove(name));
        }
        OneTimeWorkRequest request = requests.get(0);
        Runnable due = new Runnable() {
            @Override
            public void run() {
                if (request.constraints.requiredNetworkType == NetworkType.CONNECTED && !connected()) {
                    handler.postDelayed(this, 30_000);
                    return;
                }
                synchronized (WorkManager.this) {
                    if (pending.get(name) == this) pending.remove(name);
                }
                executor.execute(() -> results.add(runWork(request)));
            }
        };
        pending.put(name, due);
        handler.postDelayed(due, request.initialDelayMillis);
        return new Operation();
    }

    /** Whether work is waiting under the name. */
    public synchronized boolean isPending(String name) {
        return pending.containsKey(name);
    }

    private Worker.Result runWork(OneTimeWorkRequest request) {
        try {
            Worker worker = request.workerClass.getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters(UUID.randomUUID(), new Data(), executor, new WorkerFactory()));
            return worker.doWork();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return Worker.Result.failure();
        }
    }

    private boolean connected() {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
