package app.res;

import android.util.TypedValue;

/** Per-thread scratch value for resource lookups. */
public final class ResourceCache {
    private ResourceCache() {}

    public static final ThreadLocal<TypedValue> threadCache = new ThreadLocal<>();
}
