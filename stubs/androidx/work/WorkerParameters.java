// Stand-in for androidx.work (not served here): parameters a worker is created with.
package androidx.work;

import java.util.UUID;
import java.util.concurrent.Executor;

/** Worker parameters: a work id, b input data, c background executor, d worker factory. */
public class WorkerParameters {
    public final UUID a;
    public final Data b;
    public final Executor c;
    public final WorkerFactory d;

    public WorkerParameters(UUID a, Data b, Executor c, WorkerFactory d) { this.a = a; this.b = b; this.c = c; this.d = d; }
}
