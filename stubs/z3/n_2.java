// Stand-in for an obfuscated debounce helper (not served here): lets an action run at most once per interval.
package z3;

/** Allows one action per a milliseconds. */
public class n_2 {
    public final long a;
    private long last;

    public n_2(long intervalMs) { this.a = intervalMs; }

    /** True (and restarts the interval) when the interval since the last allowed call has passed. */
    public synchronized boolean b() {
        long now = android.os.SystemClock.elapsedRealtime();
        if (last != 0 && now - last < a) return false;
        last = now;
        return true;
    }
}
