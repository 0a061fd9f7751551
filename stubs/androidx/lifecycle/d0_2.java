// Stand-in for androidx.lifecycle library (not served here): d0_2, LiveData's posting core.
package androidx.lifecycle;

/**
 * Holds a value posted from any thread: f is the pending value (k while none is pending), guarded
 * by the lock a; j sets the current value.
 */
public class d0_2 {
    /** Marker for "no pending value". */
    public static final Object k = new Object();
    /** Lock guarding f. */
    public final Object a = new Object();
    /** Pending posted value, or k. */
    public volatile Object f = k;
    private volatile Object value = k;
    private int version;

    /** Observers told of every value set, as java.util.function.Consumer. */
    private final java.util.List<Object> observers = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Sets the current value and tells the observers. */
    @SuppressWarnings("unchecked")
    public void j(Object newValue) {
        version++;
        value = newValue;
        for (Object o : observers) {
            if (o instanceof java.util.function.Consumer) ((java.util.function.Consumer<Object>) o).accept(newValue);
        }
    }

    /** Observes forever: the observer gets the current value (if any) and every later one. */
    @SuppressWarnings("unchecked")
    public void f(Object observer) {
        if (observers.contains(observer)) return;
        observers.add(observer);
        Object v = value;
        if (v != k && observer instanceof java.util.function.Consumer) ((java.util.function.Consumer<Object>) observer).accept(v);
    }

    /** Removes an observer. */
    public void i(Object observer) {
        observers.remove(observer);
    }

    /** The current value, or null when none was ever set. */
    public Object getValue() {
        Object v = value;
        return v == k ? null : v;
    }
}
