package grid;

import androidx.recyclerview.widget.GridLayoutManager;

/** Span sizes of a 6-span media grid: 1 item full width, 2 or 4 items halves, otherwise thirds. */
public final class MediaSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int count;
    public final int kind;

    public MediaSpanSizeLookup(int count, int kind) {
        this.count = count;
        this.kind = kind;
    }

    @Override
    public int getSpanSize(int position) {
        if (count == 1) return 6;
        if (count == 2 || count == 4) return 3;
        return 2;
    }
}
