// Stand-in for SwipeRecyclerView (not served here): a RecyclerView with header views.
package com.yanzhenjie.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView with a header count. */
public class SwipeRecyclerView extends RecyclerView {
    public int headerCount;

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
