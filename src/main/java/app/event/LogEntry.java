package app.event;

/** One entry of the app's event log, stamped with the time it was made. */
public class LogEntry {
    public final long time = System.currentTimeMillis();
}
