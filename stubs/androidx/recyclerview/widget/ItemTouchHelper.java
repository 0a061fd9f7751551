// Stand-in for androidx.recyclerview (not served here): long-press drag to reorder list items.
package androidx.recyclerview.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/** Lets the user long-press an item and drag it over others; each crossing calls Callback.onMove. */
public class ItemTouchHelper {
    private final Callback callback;
    private RecyclerView recyclerView;
    private View dragged;
    private long downTime;
    private boolean dragging;

    public ItemTouchHelper(Callback callback) { this.callback = callback; }

    public void attachToRecyclerView(RecyclerView rv) {
        if (recyclerView != null) recyclerView.touchHelper = null;
        recyclerView = rv;
        if (rv != null) rv.touchHelper = this;
    }

    boolean dragging() { return dragging; }

    void onTouch(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = recyclerView.childAt(e.getX(), e.getY());
                downTime = e.getEventTime();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged == null) break;
                RecyclerView.ViewHolder from = recyclerView.getChildViewHolder(dragged);
                if (!dragging && e.getEventTime() - downTime >= ViewConfiguration.getLongPressTimeout()
                        && (callback.getMovementFlags(recyclerView, from) & 0xff) != 0) dragging = true;
                if (!dragging) break;
                View over = recyclerView.childAt(e.getX(), e.getY());
                if (over != null && over != dragged) callback.onMove(recyclerView, from, recyclerView.getChildViewHolder(over));
                break;
            default:
                dragged = null;
                dragging = false;
        }
    }

    /** Decides which moves are allowed and applies them. */
    public abstract static class Callback {
        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);
        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        /** Packs drag and swipe direction flags: drag flags in the low byte (idle state), swipe in the next. */
        public static int makeMovementFlags(int dragFlags, int swipeFlags) { return dragFlags | swipeFlags << 8 | (swipeFlags | dragFlags) << 16; }
    }
}
