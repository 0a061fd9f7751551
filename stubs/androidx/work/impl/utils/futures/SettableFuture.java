// Stand-in for androidx.work (not served here): a future set once by its owner.
package androidx.work.impl.utils.futures;

/** Result slot of a worker: c holds the value, or an a_2 once cancelled. */
public class SettableFuture {
    public volatile Object c;

    /** Sets the value once; returns false when already set or cancelled. */
    public synchronized boolean j(Object value) {
        if (c != null) return false;
        c = value;
        return true;
    }

    /** Cancels the future unless already completed. */
    public synchronized boolean cancel() {
        if (c != null) return false;
        c = new a_2();
        return true;
    }
}
