// Stand-in for androidx.recyclerview (not served here): lays list items out in a grid of spans.
package androidx.recyclerview.widget;

import android.content.Context;

/** Arranges items in rows of spanCount spans; the lookup g gives each item's span size. */
public class GridLayoutManager extends LinearLayoutManager {
    public int spanCount;
    /** Span size lookup (null: every item takes one span). */
    public SpanSizeLookup g;

    public GridLayoutManager(int spanCount) { this.spanCount = spanCount; }

    public GridLayoutManager(Context context, int spanCount) { this.spanCount = spanCount; }

    public void setSpanSizeLookup(SpanSizeLookup lookup) { g = lookup; requestLayout(); }

    public int getSpanCount() { return spanCount; }

    /** The span count (obfuscated name b). */
    public int getB() { return spanCount; }

    /** Gives the number of spans an item takes. */
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
