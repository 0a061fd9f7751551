// Stand-in for an object-pool library (not served here): factory of pooled objects.
package n4;

/** Creates a new instance when the pool is empty. */
public interface a_2<T> {
    T a();
}
