// Stand-in for androidx.recyclerview (not served here): a list view that creates and binds one child per adapter item and lays them out with its layout manager.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;

/** List view: binds every adapter item into a child view (onCreateViewHolder/onBindViewHolder) and lays them out. */
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final State state = new State();
    ItemTouchHelper touchHelper;
    private float lastY, lastX;
    private int contentSize;

    public RecyclerView(Context context) { this(context, null); }

    public RecyclerView(Context context, AttributeSet attrs) { super(context, attrs); setWillNotDraw(false); }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.attached.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.attached.add(this);
        rebind();
    }

    public Adapter getAdapter() { return adapter; }

    public void setLayoutManager(LayoutManager lm) { layoutManager = lm; if (lm != null) lm.recyclerView = this; requestLayout(); }

    public LayoutManager getLayoutManager() { return layoutManager; }

    public void addItemDecoration(ItemDecoration d) { decorations.add(d); invalidate(); }

    /**
     * Ignored in this stub, while the library uses the flag to skip a full relayout when adapter
     * changes cannot alter the list's own size.
     */
    public void setHasFixedSize(boolean fixed) {}

    public ViewHolder getChildViewHolder(View child) { return (ViewHolder) child.getTag(R.id.item_holder); }

    /** Views kept for reuse across lists; every row here is bound afresh, so it only records its limits. */
    public static class RecycledViewPool {
        public final android.util.SparseIntArray maxRecycled = new android.util.SparseIntArray();
        public void setMaxRecycledViews(int viewType, int max) { maxRecycled.put(viewType, max); }
    }

    public RecycledViewPool recycledViewPool;
    public void setRecycledViewPool(RecycledViewPool pool) { recycledViewPool = pool; }
    /**
     * Ignored in this stub, which caches and recycles no views, unlike the library, which keeps
     * that many off-screen views ready for reuse.
     */
    public void setItemViewCacheSize(int size) {}

    public ViewHolder findViewHolderForLayoutPosition(int position) { View child = getChildAt(position); return child == null ? null : getChildViewHolder(child); }

    public int getChildAdapterPosition(View child) { ViewHolder h = getChildViewHolder(child); return h == null ? -1 : h.position; }

    private int pendingPosition = NO_POSITION;

    /** Scrolls the item at position into view; asked while the rows wait for their layout, once they are laid out. */
    public void scrollToPosition(int position) {
        pendingPosition = position;
        if (!isLayoutRequested()) scrollToPending();
    }

    private void scrollToPending() {
        int position = pendingPosition;
        pendingPosition = NO_POSITION;
        if (position >= 0 && position < getChildCount()) { View c = getChildAt(position); scrollTo(0, Math.max(0, Math.min(c.getTop(), contentSize - getHeight()))); }
    }

    /**
     * Jumps at once in this stub, while the library animates the scroll.
     */
    public void smoothScrollToPosition(int position) { scrollToPosition(position); }

    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();

    public void addOnScrollListener(OnScrollListener listener) { scrollListeners.add(listener); }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, l - oldl, t - oldt);
    }

    /** Recreates and binds all item views from the adapter. */
    void rebind() {
        // Unlike the library, which creates views only for the items on screen and recycles them,
        // this stub makes and binds a child for every item at once, so a child's index equals its
        // adapter position.
        removeAllViews();
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                int type = adapter.getItemViewType(i);
                ViewHolder h = adapter.onCreateViewHolder(this, type);
                h.position = i; h.viewType = type; h.owner = this;
                h.itemView.setTag(R.id.item_holder, h);
                addView(h.itemView);
                adapter.onBindViewHolder(h, i);
            }
        }
        requestLayout();
        invalidate();
    }

    void rebindItem(int position) {
        if (adapter == null || position < 0 || position >= getChildCount()) { rebind(); return; }
        ViewHolder h = getChildViewHolder(getChildAt(position));
        if (h.viewType != adapter.getItemViewType(position)) { rebind(); return; }
        adapter.onBindViewHolder(h, position);
    }

    private boolean horizontal() { return layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).orientation == LinearLayoutManager.HORIZONTAL; }

    private int spans() { return layoutManager instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) layoutManager).spanCount) : 1; }

    private int spanOf(int pos) {
        if (layoutManager instanceof GridLayoutManager && ((GridLayoutManager) layoutManager).g != null) return Math.min(spans(), ((GridLayoutManager) layoutManager).g.getSpanSize(pos));
        return 1;
    }

    /**
     * Item decorations' getItemOffsets is never consulted in this stub's measuring or layout,
     * while the library insets each item by those offsets.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int pad = getPaddingLeft() + getPaddingRight();
        int total = getPaddingTop() + getPaddingBottom(), rowH = 0, col = 0, cross = 0;
        int spans = spans();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (horizontal()) {
                c.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), c.getLayoutParams().height));
                total += c.getMeasuredWidth();
                cross = Math.max(cross, c.getMeasuredHeight());
                continue;
            }
            int span = spanOf(i);
            if (col + span > spans) { total += rowH; rowH = 0; col = 0; }
            int w = (width - pad) * span / spans;
            LayoutParams lp = c.getLayoutParams();
            int hs = lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            c.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), hs);
            rowH = Math.max(rowH, c.getMeasuredHeight());
            col += span;
        }
        if (horizontal()) {
            contentSize = total;
            setMeasuredDimension(width, resolveSize(cross + getPaddingTop() + getPaddingBottom(), heightSpec));
        } else {
            total += rowH;
            contentSize = total;
            setMeasuredDimension(width, resolveSize(total, heightSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft(), y = getPaddingTop(), col = 0, rowH = 0, spans = spans();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (horizontal()) { c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight()); x += c.getMeasuredWidth(); continue; }
            int span = spanOf(i);
            if (col + span > spans) { y += rowH; rowH = 0; col = 0; x = getPaddingLeft(); }
            c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
            x += c.getMeasuredWidth();
            rowH = Math.max(rowH, c.getMeasuredHeight());
            col += span;
        }
        scrollToPending();
        if (layoutManager != null) layoutManager.onLayoutCompleted(state);
    }

    /** The height of all rows, so canScrollVertically tells whether rows lie beyond the shown ones. */
    @Override
    protected int computeVerticalScrollRange() { return horizontal() ? getHeight() : contentSize; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration d : decorations) d.onDraw(canvas, this, state);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (ItemDecoration d : decorations) d.onDrawOver(canvas, this, state);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (touchHelper != null) { touchHelper.onTouch(e); if (touchHelper.dragging()) return true; }
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) { lastX = e.getX(); lastY = e.getY(); return false; }
        // The threshold is a fixed 16 pixels here, while the library uses the platform touch slop
        // from ViewConfiguration.
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(horizontal() ? e.getX() - lastX : e.getY() - lastY) > 16;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Once the list itself took the gesture, its moves still reach the drag helper (a long press starts a drag).
        if (touchHelper != null) { touchHelper.onTouch(e); if (touchHelper.dragging()) return true; }
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int max = Math.max(0, contentSize - (horizontal() ? getWidth() : getHeight()));
            if (horizontal()) scrollTo((int) Math.max(0, Math.min(max, getScrollX() + lastX - e.getX())), 0);
            else scrollTo(0, (int) Math.max(0, Math.min(max, getScrollY() + lastY - e.getY())));
        }
        lastX = e.getX(); lastY = e.getY();
        return true;
    }

    View childAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            float cx = x + getScrollX(), cy = y + getScrollY();
            if (cx >= c.getLeft() && cx < c.getRight() && cy >= c.getTop() && cy < c.getBottom()) return c;
        }
        return null;
    }

    /** Holds one item view and its adapter position. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int viewType;
        RecyclerView owner;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() { return owner == null ? -1 : owner.indexOfChild(itemView); }
        public final int getBindingAdapterPosition() { return getAdapterPosition(); }
        public final int getAbsoluteAdapterPosition() { return getAdapterPosition(); }
        public final int getLayoutPosition() { return getAdapterPosition(); }
        public final int getItemViewType() { return viewType; }
        /** A holder not bound to a position has no valid contents. */
        public final boolean isInvalid() { return position == NO_POSITION; }
    }

    /** Animates item changes; the finishes are reported to the listener that is set. */
    public abstract static class ItemAnimator {
        public interface ItemAnimatorFinishedListener { void onAnimationsFinished(); }
        private final ArrayList<ItemAnimatorFinishedListener> finishedListeners = new ArrayList<>();

        public long getAddDuration() { return 120; }
        public long getRemoveDuration() { return 120; }
        public long getMoveDuration() { return 250; }
        public long getChangeDuration() { return 250; }
        public abstract void runPendingAnimations();
        public abstract void endAnimation(ViewHolder item);
        public abstract void endAnimations();
        public abstract boolean isRunning();
        public boolean canReuseUpdatedViewHolder(ViewHolder viewHolder, java.util.List payloads) { return true; }
        public void onAnimationFinished(ViewHolder viewHolder) {}
        public final void dispatchAnimationFinished(ViewHolder viewHolder) { onAnimationFinished(viewHolder); }
        public final boolean isRunning(ItemAnimatorFinishedListener listener) {
            boolean running = isRunning();
            if (listener != null) {
                if (running) finishedListeners.add(listener); else listener.onAnimationsFinished();
            }
            return running;
        }
        public final void dispatchAnimationsFinished() {
            for (ItemAnimatorFinishedListener l : new ArrayList<>(finishedListeners)) l.onAnimationsFinished();
            finishedListeners.clear();
        }
    }

    /** Supplies item count, views and their binding. */
    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<RecyclerView> attached = new ArrayList<>();

        public abstract int getItemCount();
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
        public abstract void onBindViewHolder(VH holder, int position);
        public int getItemViewType(int position) { return 0; }
        public long getItemId(int position) { return -1; }

        public final void notifyDataSetChanged() { for (RecyclerView r : attached) r.rebind(); }
        public final void notifyItemChanged(int position) { for (RecyclerView r : attached) r.rebindItem(position); }
        public final void notifyItemChanged(int position, Object payload) { notifyItemChanged(position); }
        public final void notifyItemRangeChanged(int start, int count) { for (int i = 0; i < count; i++) notifyItemChanged(start + i); }
        /**
         * Inserts and removals rebind the whole list here, with no item animations, unlike the
         * library, which updates only the affected items and animates them.
         */
        public final void notifyItemInserted(int position) { notifyDataSetChanged(); }
        public final void notifyItemRemoved(int position) { notifyDataSetChanged(); }
        public final void notifyItemRangeInserted(int start, int count) { notifyDataSetChanged(); }
        public final void notifyItemRangeRemoved(int start, int count) { notifyDataSetChanged(); }

        @SuppressWarnings("unchecked")
        public final void notifyItemMoved(int from, int to) {
            for (RecyclerView r : attached) {
                if (from < 0 || to < 0 || from >= r.getChildCount() || to >= r.getChildCount()) { r.rebind(); continue; }
                View v = r.getChildAt(from);
                r.removeViewAt(from);
                r.addView(v, to);
                for (int i = 0; i < r.getChildCount(); i++) r.getChildViewHolder(r.getChildAt(i)).position = i;
            }
        }
    }

    /** Decides the arrangement of item views. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public void requestLayout() { if (recyclerView != null) recyclerView.requestLayout(); }
        public int getItemCount() { return recyclerView == null || recyclerView.adapter == null ? 0 : recyclerView.adapter.getItemCount(); }
        public int getChildCount() { return recyclerView == null ? 0 : recyclerView.getChildCount(); }
        public View getChildAt(int index) { return recyclerView == null ? null : recyclerView.getChildAt(index); }
        /** Called once the rows are laid out. */
        public void onLayoutCompleted(State state) {}
    }

    /** Draws extra content under or over the item views. */
    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {}
        public void onDrawOver(Canvas c, RecyclerView parent, State state) {}
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {}
    }

    /** Layout pass state. */
    public static class State {
        /**
         * Always 0 in this stub, while the library reports the item count of the current layout
         * pass.
         */
        public int getItemCount() { return 0; }
    }

    /** Scroll callbacks: onScrolled gets each scroll's distance. */
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {}
    }

    static final class R { static final class id { static final int item_holder = 0x7f0fff01; } }
}
