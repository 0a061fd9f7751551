// Stand-in for androidx.viewpager2 (not served here): pager showing one adapter page at a time, swiped horizontally.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import java.util.HashMap;

/** Shows the page at f; pages are created through the adapter when first shown; swipes change page when E is set. */
public class ViewPager2 extends FrameLayout {
    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;
    /** Inner list view (carries layout direction). */
    public final RecyclerView r;
    /** Current page. */
    public int f;
    /** User input enabled. */
    public boolean E = true;
    private int orientation = ORIENTATION_HORIZONTAL;
    private RecyclerView.Adapter adapter;
    private final HashMap<Integer, RecyclerView.ViewHolder> pages = new HashMap<>();
    private float downX;
    private final java.util.ArrayList<OnPageChangeCallback> callbacks = new java.util.ArrayList<>();

    /** Told about page changes. */
    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
        public void onPageSelected(int position) {}
        public void onPageScrollStateChanged(int state) {}
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) { if (!callbacks.contains(callback)) callbacks.add(callback); }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) { callbacks.remove(callback); }

    public ViewPager2(Context context) { this(context, null); }

    public ViewPager2(Context context, AttributeSet attrs) { super(context, attrs); r = new RecyclerView(context); }

    public void setAdapter(RecyclerView.Adapter adapter) { this.adapter = adapter; removeAllViews(); pages.clear(); f = 0; show(); }

    public RecyclerView.Adapter getAdapter() { return adapter; }

    public int getOrientation() { return orientation; }

    /**
     * Only stores the value, and swipes stay horizontal, unlike the library, which switches the
     * inner layout manager's orientation.
     */
    public void setOrientation(int o) { orientation = o; }

    public int getCurrentItem() { return f; }

    public void setCurrentItem(int item) { d(item, true); }

    public void setCurrentItem(int item, boolean smooth) { d(item, smooth); }

    public void setUserInputEnabled(boolean enabled) { E = enabled; }

    public boolean isUserInputEnabled() { return E; }

    /**
     * Ignores the limit, unlike the library, which keeps it and rejects values below 1 other than
     * the default -1.
     */
    public void setOffscreenPageLimit(int limit) {}

    /** Moves to a page (clamped to the adapter range). */
    @SuppressWarnings("unchecked")
    public void d(int item, boolean smooth) {
        if (adapter == null || adapter.getItemCount() == 0) return;
        int old = f;
        f = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        show();
        // The smooth flag is ignored and only onPageSelected fires here, while the library
        // animates the scroll and also reports onPageScrolled and onPageScrollStateChanged.
        if (f != old) for (OnPageChangeCallback c : new java.util.ArrayList<>(callbacks)) c.onPageSelected(f);
    }

    @SuppressWarnings("unchecked")
    private void show() {
        if (adapter == null || adapter.getItemCount() == 0) return;
        RecyclerView.ViewHolder h = pages.get(f);
        if (h == null) {
            h = adapter.onCreateViewHolder(this, adapter.getItemViewType(f));
            pages.put(f, h);
            addView(h.itemView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            adapter.onBindViewHolder(h, f);
        }
        for (RecyclerView.ViewHolder p : pages.values()) p.itemView.setVisibility(p == h ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!E) return false;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downX = e.getX();
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(e.getX() - downX) > getWidth() / 6f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!E) return false;
        if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = e.getX() - downX;
            if (Math.abs(dx) > getWidth() / 6f) d(f + (dx < 0 ? 1 : -1), true);
        }
        return true;
    }
}
