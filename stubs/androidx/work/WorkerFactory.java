// Stand-in for androidx.work (not served here): creates workers by class name.
package androidx.work;

import android.content.Context;

/** Creates a worker of the named class through its (Context, WorkerParameters) constructor. */
public class WorkerFactory {
    /** Returns the new worker, or null when the class cannot be created. */
    public ListenableWorker a(Context context, String className, WorkerParameters params) {
        try {
            return (ListenableWorker) Class.forName(className)
                    .getConstructor(Context.class, WorkerParameters.class).newInstance(context, params);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
