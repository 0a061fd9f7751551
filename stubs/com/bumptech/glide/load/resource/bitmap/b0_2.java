// Stand-in for library compat code (not served here): shows an activity over the lock screen.
package com.bumptech.glide.load.resource.bitmap;

import android.app.Activity;

/** Lock-screen helpers for API 27+. */
public final class b0_2 {
    public static void b(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void c(Activity activity) {
        activity.setTurnScreenOn(true);
    }
}
