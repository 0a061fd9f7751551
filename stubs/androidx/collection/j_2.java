// Stand-in for androidx.collection (not served here): LruCache.
package androidx.collection;

/** Least-recently-used cache keeping at most maxSize entries. */
public class j_2<K, V> extends java.util.LinkedHashMap<K, V> {
    private final int maxSize;

    public j_2(int maxSize) { super(16, 0.75f, true); this.maxSize = maxSize; }

    @Override protected boolean removeEldestEntry(java.util.Map.Entry<K, V> e) { return size() > maxSize; }
}
