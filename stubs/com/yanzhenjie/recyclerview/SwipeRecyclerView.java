// Stand-in for SwipeRecyclerView (not served here): a RecyclerView with header views.
package com.yanzhenjie.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView with a header count. */
public class SwipeRecyclerView extends RecyclerView {
    public int headerCount;
    /** The adapter wrapping the set one with the header and footer views. */
    public app.ui.span.HeaderFooterAdapter x;

    public SwipeRecyclerView(Context context) {
        super(context);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getHeaderCount() {
        return headerCount;
    }
}
