package chatui;

import android.app.Activity;

/** Picker listener bound to the screen that opened it (kind 1: media mixed screen). */
public final class ActivityListener {
    public final Activity activity;
    public final int kind;

    public ActivityListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ActivityListener && ((ActivityListener) o).activity == activity && ((ActivityListener) o).kind == kind;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(activity) * 31 + kind;
    }
}
