package holder;

import app.floatwindow.FixedFloatHelper;

/** Holds the shared floating-window helper (the floating web window's state). */
public final class FloatWindowHolder {
    public static final FixedFloatHelper helper = new FixedFloatHelper(3);

    private FloatWindowHolder() {}
}
