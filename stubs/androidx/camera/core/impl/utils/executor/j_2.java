// Stand-in for CameraX (not served here): view-binding lookup and small camera helpers.
package androidx.camera.core.impl.utils.executor;

import android.view.View;

/** c() finds a view by id in a root (view binding); h() names an output target; i() rounds up to a power of two. */
public final class j_2 {
    private j_2() {}

    public static View c(int id, View root) { return root.findViewById(id); }

    public static String h(int targets) {
        StringBuilder s = new StringBuilder();
        if ((targets & 1) != 0) s.append("PREVIEW ");
        if ((targets & 2) != 0) s.append("VIDEO_CAPTURE ");
        if ((targets & 4) != 0) s.append("IMAGE_CAPTURE ");
        return s.toString().trim();
    }

    /** Smallest power of two not below n (the value is returned boxed as the expected type). */
    @SuppressWarnings("unchecked")
    public static <T> T i(int n) {
        int v = n <= 1 ? 1 : Integer.highestOneBit(n - 1) << 1;
        return (T) Integer.valueOf(v);
    }
}
