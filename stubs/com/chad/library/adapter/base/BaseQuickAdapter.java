// Stand-in for BaseRecyclerViewAdapterHelper (not served here): typed adapter with convert().
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import java.util.List;

/** Typed adapter: convert(holder, item) binds each item. */
@SuppressWarnings("unchecked")
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends f_2 {
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    protected abstract void convert(VH holder, T item);

    @Override
    public void i(BaseViewHolder holder, Object item) {
        convert((VH) holder, (T) item);
    }

    /** Appends items (addData). */
    public void d(java.util.Collection<? extends T> items) {
        if (items == null || items.isEmpty()) return;
        int start = b.size();
        b.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }
}
