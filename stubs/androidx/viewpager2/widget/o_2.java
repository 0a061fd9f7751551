// Stand-in for androidx.viewpager2 (not served here): delayed callback holder with payload e.
package androidx.viewpager2.widget;

/** Delayed callback holder; e is the payload it was posted with. */
public class o_2 {
    public final Object e;

    public o_2(Object e) { this.e = e; }
}
