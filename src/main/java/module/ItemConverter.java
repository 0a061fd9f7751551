package module;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** Binds one data item to its list row. */
public interface ItemConverter {
    void i(BaseViewHolder holder, Object data);
}
