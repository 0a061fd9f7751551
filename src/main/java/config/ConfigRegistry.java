package config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Config items of the app's modules, kept by content type. */
public class ConfigRegistry {
    public final Map<Integer, ConfigItem> items = new ConcurrentHashMap<>();

    public void register(int type, ConfigItem item) {
        items.put(type, item);
    }
}
