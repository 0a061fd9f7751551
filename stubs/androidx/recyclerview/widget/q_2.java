// Stand-in for androidx.recyclerview (not served here): a holder pairing an owner (b) with a payload (a).
package androidx.recyclerview.widget;

/** Holder of an owner b and a payload a. */
public class q_2 {
    public Object a;
    public Object b;

    public q_2(Object a, Object b) { this.a = a; this.b = b; }
}
