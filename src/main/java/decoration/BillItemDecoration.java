/*
 * Spaces out rows by giving every item, the last one included, a bottom offset of about one dp.
 */
package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** Adds a 1 dp gap below each bill row. */
public final class BillItemDecoration extends RecyclerView.ItemDecoration {
    private final int gap;

    public BillItemDecoration(Context context) {
        // For example, density 2.75 rounds to 3 px. A density of 0.4 rounds to 0, and the max
        // raises that to 1 px.
        gap = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, gap);
    }
}
