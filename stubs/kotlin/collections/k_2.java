// Stand-in for Kotlin stdlib internals (not served here): resizable array-backed deque.
package kotlin.collections;

/** Array-backed deque, read by index and size. */
public class k_2<E> extends java.util.ArrayList<E> {
}
