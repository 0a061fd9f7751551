// Stand-in for androidx.work (not served here): stored description of one unit of work.
package androidx.work.impl.model;

/** Stored work record: its id and the worker class that runs it. */
public class WorkSpec {
    public final String id;
    public final String workerClassName;

    public WorkSpec(String id, String workerClassName) { this.id = id; this.workerClassName = workerClassName; }
}
