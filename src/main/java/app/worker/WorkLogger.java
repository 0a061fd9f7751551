/*
 * Keeps one process-wide logger that is created lazily: get() builds a LogcatWorkLogger at INFO
 * level on first use, and set() can replace it at any time.
 */
package app.worker;

/** Logger of background work; get() returns the process-wide instance. */
public abstract class WorkLogger {
    private static volatile WorkLogger instance;

    public static WorkLogger get() {
        // Double-checked locking; the volatile field makes the instance visible to other threads
        // once it is built.
        if (instance == null) {
            synchronized (WorkLogger.class) {
                if (instance == null) instance = new LogcatWorkLogger(android.util.Log.INFO);
            }
        }
        return instance;
    }

    public static void set(WorkLogger logger) { instance = logger; }

    public abstract void debug(String tag, String message);

    public abstract void error(String tag, String message);
}
