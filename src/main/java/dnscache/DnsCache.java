/*
 * Holds DNS results in a thread-safe map keyed by lookup url. Each slot records when it was last
 * used, measured with System.nanoTime.
 */
package dnscache;

import dns.DnsResult;
import java.util.concurrent.ConcurrentHashMap;

/** In-memory DNS cache keyed by lookup url. */
public final class DnsCache {
    public static final ConcurrentHashMap<String, CacheItem> entries = new ConcurrentHashMap<>();

    private DnsCache() {}

    public static void put(String key, DnsResult result) {
        // Null keys are skipped because ConcurrentHashMap rejects them. A repeated key replaces
        // the slot and resets lastUsed.
        if (key != null) entries.put(key, new CacheItem(result));
    }

    public static void touch(String key) {
        CacheItem item = key == null ? null : entries.get(key);
        if (item != null) item.lastUsed = System.nanoTime();
    }
}
