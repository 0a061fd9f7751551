// Stand-in for comparators (not served here): comparators picked by kind: files newest first (8), red-envelope claims by amount (13).
package androidx.coordinatorlayout.widget;

import java.io.File;
import java.util.Comparator;

/** Comparator chosen by kind: 8 orders files newest first, 13 orders claims by their amount field. */
public class g_2 implements Comparator<Object> {
    public final int kind;

    public g_2(int kind) { this.kind = kind; }

    private static long amount(Object o) {
        try {
            Object v = o.getClass().getField("amount").get(o);
            return v == null ? 0 : ((Number) v).longValue();
        } catch (ReflectiveOperationException e) { return 0; }
    }

    @Override
    public int compare(Object x, Object y) {
        if (kind == 8 && x instanceof File && y instanceof File) return Long.compare(((File) y).lastModified(), ((File) x).lastModified());
        return Long.compare(amount(x), amount(y));
    }
}
