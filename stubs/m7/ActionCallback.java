// Stand-in for WorkManager's IdGenerator (obfuscated, not served here): holds the work database.
package m7;

/** Gives access to the work database used to allocate ids. */
public class ActionCallback {
    public final Object workDatabase;

    public ActionCallback(Object workDatabase) { this.workDatabase = workDatabase; }
}
