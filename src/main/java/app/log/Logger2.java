package app.log;

import android.util.Log;

import app.event.LogEntry;

/** The app's logger: tagged messages to the system log, and event entries. */
public final class Logger2 {
    private Logger2() {
    }

    public static void log(LogEntry entry) {
        Log.i("Logger2", "event at " + entry.time);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
