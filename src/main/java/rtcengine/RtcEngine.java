package rtcengine;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** Helpers of the RTC call engine. */
public final class RtcEngine {
    private RtcEngine() {
    }

    /** False when the context's activity is finishing or destroyed. */
    public static boolean isContextAlive(Context context) {
        if (context == null) return false;
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == c) break;
            c = base;
        }
        if (c instanceof Activity) {
            Activity a = (Activity) c;
            return !a.isFinishing() && !a.isDestroyed();
        }
        return true;
    }
}
