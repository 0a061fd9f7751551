// Stand-in for androidx.core (not served here): Consumer.
package androidx.core.util;

/** Accepts a value. */
public interface Consumer<T> {
    void accept(T t);
}
