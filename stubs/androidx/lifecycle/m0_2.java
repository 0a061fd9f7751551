// Stand-in for androidx.lifecycle (not served here): m0_2, the whole process's lifecycle.
package androidx.lifecycle;

/** c started and d resumed activity counts; e pause and f stop sent; p the process lifecycle. */
public class m0_2 implements LifecycleOwner {
    public int c;
    public int d;
    public boolean e = true;
    public boolean f = true;
    public final LifecycleRegistry p = new LifecycleRegistry();

    @Override public Lifecycle getLifecycle() { return p; }
}
