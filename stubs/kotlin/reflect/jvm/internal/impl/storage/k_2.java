// Stand-in for Kotlin reflection (not served here): storage manager that memoizes computations.
package kotlin.reflect.jvm.internal.impl.storage;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/** Storage manager: makes memoized functions, guarded by one lock. */
public class k_2 {
    public final String debugText;

    public k_2(String debugText) { this.debugText = debugText; }

    /** A memoized function over compute that also remembers null results. */
    public <K, V> j_2<K, V> d(Function1<K, V> compute) {
        Map<K, V> cache = new HashMap<>();
        return key -> {
            synchronized (cache) {
                if (cache.containsKey(key)) return cache.get(key);
                V v = compute.invoke(key);
                cache.put(key, v);
                return v;
            }
        };
    }

    @Override public String toString() { return "LockBasedStorageManager@" + debugText; }
}
