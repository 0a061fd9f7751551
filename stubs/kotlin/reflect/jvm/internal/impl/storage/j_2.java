// Stand-in for Kotlin reflection (not served here): a memoized function whose results may be null.
package kotlin.reflect.jvm.internal.impl.storage;

/** A function that remembers each result, null included. */
public interface j_2<K, V> extends kotlin.jvm.functions.Function1<K, V> {
}
