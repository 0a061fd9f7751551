package com.chat.uikit.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Item list of a kit screen: holds the rows and tells its owner which rows changed so the owner
 * can redraw them.
 */
public class ItemListAdapter<T> {
    /** Told which rows changed: start position and count (-1 count means everything). */
    public interface OnChanged {
        void onChanged(int start, int count);
    }

    public final List<T> data = new ArrayList<>();
    public String searchKey;
    public OnChanged onChanged;

    public List<T> getData() {
        return data;
    }

    public void setItems(List<? extends T> items) {
        data.clear();
        if (items != null) data.addAll(items);
        notifyDataSetChanged();
    }

    public void removeAt(int position) {
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            notifyDataSetChanged();
        }
    }

    public int getItemCount() {
        return data.size();
    }

    public void notifyDataSetChanged() {
        if (onChanged != null) onChanged.onChanged(0, -1);
    }

    public void notifyItemChanged(int position) {
        if (onChanged != null) onChanged.onChanged(position, 1);
    }

    public void notifyItemChanged(int position, Object payload) {
        notifyItemChanged(position);
    }

    public void notifyItemRangeChanged(int start, int count) {
        if (onChanged != null) onChanged.onChanged(start, count);
    }

    public void notifyItemRemoved(int position) {
        if (onChanged != null) onChanged.onChanged(position, -1);
    }
}
