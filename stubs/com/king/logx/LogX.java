// Stand-in for LogX (not served here): logging to android.util.Log.
package com.king.logx;

import android.util.Log;

/** Logging helpers with tag "LogX". */
public final class LogX {
    public static void d(String msg) {
        Log.d("LogX", msg);
    }

    public static void w(Throwable t) {
        android.util.Log.w("LogX", t);
    }

    public static void e(Throwable t) {
        Log.e("LogX", String.valueOf(t), t);
    }
}
