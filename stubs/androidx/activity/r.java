// Stand-in for androidx.activity (not served here): typed intent extra reading for API 33+.
package androidx.activity;

import android.content.Intent;
import android.os.Parcelable;

/** Reads the "content" parcelable extra with the API 33 typed getter. */
public final class r {
    private r() {}

    public static Object m(Intent intent) { return intent.getParcelableExtra("content", Parcelable.class); }
}
