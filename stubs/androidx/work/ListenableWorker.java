// Stand-in for androidx.work (not served here): a worker whose result arrives as a future.
package androidx.work;

import android.content.Context;
import androidx.concurrent.futures.k_2;

/** Asynchronous worker: startWork() begins the work and returns the future of its result. */
public abstract class ListenableWorker {
    public final Context c;
    public final WorkerParameters d;

    public ListenableWorker(Context context, WorkerParameters params) { c = context; d = params; }

    public abstract k_2 startWork();
}
