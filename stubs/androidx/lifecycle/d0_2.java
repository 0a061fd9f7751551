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

    /** Sets the current value. */
    public void j(Object newValue) {
        version++;
        value = newValue;
    }

    /** The current value, or null when none was ever set. */
    public Object getValue() {
        Object v = value;
        return v == k ? null : v;
    }
}
