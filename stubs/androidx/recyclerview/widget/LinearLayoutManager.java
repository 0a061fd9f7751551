// Stand-in for androidx.recyclerview (not served here): lays list items out in one row or column.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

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

    private int pendingPosition = RecyclerView.NO_POSITION, pendingOffset;

    /** Scrolls so the item at position sits offset pixels below the list's top; asked while the rows wait for their layout, once they are laid out. */
    public void scrollToPositionWithOffset(int position, int offset) {
        if (recyclerView != null && recyclerView.isLayoutRequested()) {
            pendingPosition = position;
            pendingOffset = offset;
            return;
        }
        View child = findViewByPosition(position);
        if (child != null) recyclerView.scrollTo(0, Math.max(0, child.getTop() - offset));
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        View child = findViewByPosition(pendingPosition);
        pendingPosition = RecyclerView.NO_POSITION;
        if (child != null) recyclerView.scrollTo(0, Math.max(0, child.getTop() - pendingOffset));
    }

    public void scrollToPosition(int position) {
        if (recyclerView != null) recyclerView.scrollToPosition(position);
    }

    /** The laid-out view of the item at position, or null. */
    public View findViewByPosition(int position) {
        return recyclerView == null || position < 0 ? null : recyclerView.getChildAt(position);
    }
}
