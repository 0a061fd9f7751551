// Stand-in for androidx.drawerlayout (not served here): drawer drag callback: gravity a, dragger b, layout d.
package androidx.drawerlayout.widget;

/** Drag callback of one drawer side: a gravity, b the dragger, d the layout. */
public class g_2 {
    public final int a;
    public final Dragger b;
    public final DrawerLayout d;

    public g_2(int gravity, Dragger dragger, DrawerLayout layout) { a = gravity; b = dragger; d = layout; }

    /** Edge drag helper: moves a view to a position. */
    public static class Dragger {
        public int edgeSize;

        public Dragger(int edgeSize) { this.edgeSize = edgeSize; }

        public boolean smoothSlideViewTo(android.view.View v, int left, int top) {
            v.animate().translationXBy(left - v.getLeft()).translationYBy(top - v.getTop()).start();
            return true;
        }
    }
}
