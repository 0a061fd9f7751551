// Stand-in for androidx.work library (not served here): worker that runs a delegate once its constraints are met.
package androidx.work.impl.workers;

import android.content.Context;
import androidx.concurrent.futures.k_2;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

/** Runs delegate u when constraints hold: s is its result, p the lock, r_2 set when constraints became unmet. */
public class ConstraintTrackingWorker extends ListenableWorker {
    public final WorkerParameters g;
    public final SettableFuture s = new SettableFuture();
    public final Object p = new Object();
    public volatile boolean r_2;
    public ListenableWorker u;

    public ConstraintTrackingWorker(Context context, WorkerParameters params) {
        super(context, params);
        g = params;
    }

    /** Marks the constraints as unmet, so a running delegate's result becomes a retry. */
    public void onConstraintsUnmet() {
        synchronized (p) { r_2 = true; }
    }

    @Override
    public k_2 startWork() {
        k_2 f = new k_2();
        d.c.execute(() -> f.set(null));
        return f;
    }
}
