package mediautil;

import android.util.SparseBooleanArray;

/** Set of player event flags raised together in one onEvents call. */
public class EventFlags {
    public final SparseBooleanArray bits = new SparseBooleanArray();

    public EventFlags(int... events) {
        for (int e : events) bits.append(e, true);
    }

    /** The flag stored at position index (in ascending order). */
    public int flagAt(int index) {
        return bits.keyAt(index);
    }
}
