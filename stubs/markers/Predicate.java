// Stand-in for Kotlin reflection (not served here): a predicate on types.
package markers;

/** Tests a value. */
public interface Predicate<T> {
    boolean invoke(T value);
}
