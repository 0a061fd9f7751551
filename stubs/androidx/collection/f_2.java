// Stand-in for androidx.collection (not served here): ArrayMap.
package androidx.collection;

/** Insertion-ordered map (ArrayMap). */
public class f_2<K, V> extends java.util.LinkedHashMap<K, V> {
    public f_2(int capacity) { super(Math.max(capacity, 1)); }
}
