// Stand-in for CameraX (not served here): Logger: camera log lines through android.util.Log.
package androidx.camera.core;

import android.util.Log;

/** Camera logger. */
public final class b1_2 {
    private b1_2() {}

    public static void a(String tag, String msg) { Log.d(tag, msg); }
    public static void b(String tag, String msg) { Log.e(tag, msg); }
    public static void c(String tag, String msg, Throwable t) { Log.e(tag, msg, t); }
    public static void e(String tag, String msg) { Log.w(tag, msg); }
    public static void f(String tag, String msg, Throwable t) { Log.w(tag, msg, t); }
}
