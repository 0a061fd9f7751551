package holder;

import app.floatwindow.FixedFloatHelper;

/** Holds the shared floating-window helper. */
public final class FloatWindowHolder {
    public static FixedFloatHelper helper;

    private FloatWindowHolder() {}
}
