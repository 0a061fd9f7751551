package adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** Binds one list item to its row. */
public interface ItemConverter {
    void convert(BaseViewHolder holder, Object item);
}
