// Stand-in for Kotlin stdlib internals (not served here): collection size helpers.
package kotlin.collections;

/** Collection helpers. */
public final class r {
    private r() {}

    /** The size of a collection, or 10 for other iterables. */
    public static int C(Iterable<?> items) { return items instanceof java.util.Collection ? ((java.util.Collection<?>) items).size() : 10; }
}
