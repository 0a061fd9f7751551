package registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Message item providers of the chat list, kept by content type. */
public final class ProviderRegistry {
    public static final ProviderRegistry INSTANCE = new ProviderRegistry();

    private final Map<Integer, Object> providers = new ConcurrentHashMap<>();

    public void register(int type, Object provider) {
        providers.put(type, provider);
    }

    /** The provider registered for a content type, or null. */
    public Object get(int type) {
        return providers.get(type);
    }
}
