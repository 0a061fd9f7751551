// Stand-in for androidx.viewpager2 (not served here): fragment-pager data observer.
package androidx.viewpager2.adapter;

/** Data observer of a fragment pager adapter; h marks a pending update, b() runs it. */
public class d_2 {
    public boolean h;
    private final Runnable update;

    public d_2(Runnable update) { this.update = update; }

    public void b() { if (update != null) update.run(); }
}
