// Stand-in for BaseRecyclerViewAdapterHelper (not served here): adapter with one layout per view type.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import java.util.List;

/** Multi-type adapter: items report their type via entity.ListItemType. */
public abstract class BaseMultiItemQuickAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    public void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int m(int position) {
        Object item = b.get(position);
        return item instanceof entity.ListItemType ? ((entity.ListItemType) item).getItemType() : 0;
    }

    @Override
    public BaseViewHolder u(ViewGroup parent, int viewType) {
        return k(LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false));
    }
}
