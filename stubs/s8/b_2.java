// Stand-in for the panel switch library (not served here): debug log.
package s8;

import android.util.Log;

/** Debug log of the panel library. */
public final class b_2 {
    private b_2() {}

    public static void f(String tag, String message) {
        Log.d(tag, message);
    }
}
