package app.ui2;

import java.lang.reflect.Field;

/** A reflected field looked up once, read by {@link ScrollChangedListener}. */
public final class FieldCache {
    public static Field field;

    private FieldCache() {}
}
