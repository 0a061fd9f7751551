package quirk;

import java.util.concurrent.ConcurrentHashMap;

/** Registry of device-specific workarounds (quirks), looked up by quirk class. */
public final class QuirkRegistry {
    /** Quirks that apply to the current device. */
    public static final QuirkRegistry device = new QuirkRegistry();
    private final ConcurrentHashMap<Class<?>, Object> quirks = new ConcurrentHashMap<>();

    private QuirkRegistry() {
    }

    public void add(Object quirk) {
        quirks.put(quirk.getClass(), quirk);
    }

    /** The registered quirk of that class, or null if it does not apply here. */
    public <T> T get(Class<T> type) {
        Object q = quirks.get(type);
        return type.isInstance(q) ? type.cast(q) : null;
    }

    public boolean contains(Class<?> type) {
        return get(type) != null;
    }
}
