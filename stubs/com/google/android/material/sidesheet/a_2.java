// Stand-in for Material Components (not served here): debug logging switch of the side sheet.
package com.google.android.material.sidesheet;

/** Debug hooks; d() is a no-op marker before discarding a stray image; z posts a task to the main thread. */
public final class a_2 {
    private a_2() {}

    public static void d() {}

    public static void z(Runnable task) { new android.os.Handler(android.os.Looper.getMainLooper()).post(task); }
}
