// Stand-in for androidx.window library (not served here): EmbeddingBackend, the activity-embedding backend.
package androidx.window.embedding;

import android.content.Context;

/** Activity-embedding backend; a(context) gives the process-wide instance. */
public final class f0 {
    private f0() {}

    public static g0_2 a(Context context) { return s0_2.get(); }
}
