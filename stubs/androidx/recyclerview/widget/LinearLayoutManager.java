// Stand-in for androidx.recyclerview (not served here): lays list items out in one row or column.
package androidx.recyclerview.widget;

import android.content.Context;

/** Arranges items one after another, vertically by default. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public int orientation = VERTICAL;

    public LinearLayoutManager() {}

    public LinearLayoutManager(Context context) {}

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) { this.orientation = orientation; }

    public void setOrientation(int orientation) { this.orientation = orientation; requestLayout(); }

    public int getOrientation() { return orientation; }
}
