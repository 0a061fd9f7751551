/*
 * A bounded map in access order in which both get and put count as use. When a put pushes the size
 * past maxSize, the least recently used entry is dropped. With maxSize 2, put a, put b, get a, put
 * c evicts b.
 */
package cache;

import java.util.LinkedHashMap;
import java.util.Map;

/** Least-recently-used cache holding at most maxSize entries. */
public class LruCache<K, V> {
    private final int maxSize;
    private final LinkedHashMap<K, V> map;

    public LruCache(int maxSize) {
        this.maxSize = maxSize;
        // The third argument true selects access order; LinkedHashMap calls removeEldestEntry
        // after each insertion.
        this.map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > LruCache.this.maxSize;
            }
        };
    }

    /**
     * Synchronized even for reads, because a get in access order reorders the map.
     */
    public synchronized V get(K key) {
        return map.get(key);
    }

    public synchronized V put(K key, V value) {
        return map.put(key, value);
    }

    public synchronized V remove(K key) {
        return map.remove(key);
    }

    public synchronized int size() {
        return map.size();
    }
}
