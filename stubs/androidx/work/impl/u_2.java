// Stand-in for androidx.work library (not served here): WorkManagerImpl, the work manager singleton.
package androidx.work.impl;

import android.content.Context;

/** Work manager: c is its database, j_3 the application context its constraint trackers use. */
public class u_2 {
    private static u_2 instance;
    public final WorkDatabase c = new WorkDatabase();
    public final Context j_3;

    private u_2(Context context) { j_3 = context.getApplicationContext() != null ? context.getApplicationContext() : context; }

    /** Returns the singleton, made on first use. */
    public static synchronized u_2 a(Context context) {
        if (instance == null) instance = new u_2(context);
        return instance;
    }
}
