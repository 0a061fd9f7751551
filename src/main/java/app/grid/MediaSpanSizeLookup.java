package app.grid;

import androidx.recyclerview.widget.GridLayoutManager;

/** Span sizes of the 6-span media grid, same rule as grid.MediaSpanSizeLookup: 1 item full, 2 or 4 halves, else thirds. */
public final class MediaSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final grid.MediaSpanSizeLookup rule;

    public MediaSpanSizeLookup(int count, int kind) {
        rule = new grid.MediaSpanSizeLookup(count, kind);
    }

    @Override
    public int getSpanSize(int position) {
        return rule.getSpanSize(position);
    }
}
