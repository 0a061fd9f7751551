package app.worker;

import android.util.Log;

/** WorkLogger writing to logcat at or above minLevel (android.util.Log levels). */
public class LogcatWorkLogger extends WorkLogger {
    public final int minLevel;

    public LogcatWorkLogger(int minLevel) { this.minLevel = minLevel; }

    @Override
    public void debug(String tag, String message) {
        if (minLevel <= Log.DEBUG) Log.d(tag, message);
    }

    @Override
    public void error(String tag, String message) {
        if (minLevel <= Log.ERROR) Log.e(tag, message);
    }
}
