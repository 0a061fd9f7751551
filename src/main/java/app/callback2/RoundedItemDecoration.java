/*
 * Draws a filled background behind each visible record row (view type 2) before the rows
 * themselves are drawn, so consecutive records between month headers (type 1) read as one card.
 * Two flags per row mark whether it starts or ends a run of records. Corners are rounded only at
 * the top of a run's first row and the bottom of its last. Where a run continues, the fill is
 * stretched over the row's padding to meet its neighbour.
 */
package app.callback2;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.sign.R;

import compat.ColorUtils;

/**
 * 为RecyclerView中的记录项绘制圆角背景
 * 根据相邻项是否为分组标题决定上下是否为圆角
 */
public final class RoundedItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Fill color, resolved once from the welcome_bg color resource.
     */
    public final int color;

    /**
     * Corner radius in pixels, read from the dimen_16 dimension resource.
     */
    public final float radius;

    public RoundedItemDecoration(Context context) {
        this.color = ColorUtils.getColor(context, R.color.welcome_bg);
        this.radius = context.getResources().getDimension(R.dimen.dimen_16);
    }

    @Override
    public final void onDraw(android.graphics.Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDraw(canvas, recyclerView, state);
        int i = recyclerView.getChildCount();

        for (int j = 0; j < i; j++) {
            View child = recyclerView.getChildAt(j);

            // Only record rows get a background; header rows are skipped.
            if (recyclerView.getChildViewHolder(child).getItemViewType() == 2) {
        int pos = recyclerView.getChildAdapterPosition(child);
        // True when the row starts a run: it is first in the adapter or the item above is a
        // header. A position of -1 (no adapter position) makes both flags false.
        boolean flag0 = pos != -1 && (pos == 0 || recyclerView.getAdapter().getItemViewType(pos - 1) == 1);

            int pos1 = recyclerView.getChildAdapterPosition(child);
            // True when the row ends a run: it is the adapter's last item or the item below is a
            // header.
            boolean flag1 = pos1 != -1 && (pos1 == recyclerView.getAdapter().getItemCount() - 1 || recyclerView.getAdapter().getItemViewType(pos1 + 1) == 1);

            float left = (float) child.getLeft();
            float f2 = (float) child.getRight();
                float f3 = (float) child.getTop();
                // Inside a run the rectangle grows up by the row's top padding and, below, down by
                // its bottom padding, so neighbouring records' fills meet.
                if (!(flag0)) {
                    f3 -= (float) child.getPaddingTop();
                }
                float f4 = (float) child.getBottom();
                if (!(flag1)) {
                    f4 += (float) child.getPaddingBottom();
                }

                android.graphics.Paint paint = new android.graphics.Paint();
                paint.setColor(color);
                paint.setAntiAlias(true);

                RectF rect = new RectF(left, f3, f2, f4);
                // Path radii are four x/y pairs in the order top-left, top-right, bottom-right,
                // bottom-left. The first four values round the top and the last four the bottom,
                // so a lone record between two headers is rounded on all four corners.
                float[] radii = flag0 && flag1
                        ? new float[]{radius, radius, radius, radius, radius, radius, radius, radius}
                        : flag0
                            ? new float[]{radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f}
                            : flag1
                                ? new float[]{0.0f, 0.0f, 0.0f, 0.0f, radius, radius, radius, radius}
                                : new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};

                android.graphics.Path path = new android.graphics.Path();
                path.addRoundRect(rect, radii, android.graphics.Path.Direction.CW);
                canvas.drawPath(path, paint);
            }
        }
    }
}
