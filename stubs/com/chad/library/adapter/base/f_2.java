// Stand-in for BaseRecyclerViewAdapterHelper (not served here): list adapter base binding items to holders.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import java.util.ArrayList;
import java.util.List;

/** Adapter base: data list b, item layout, i(holder, item) binds one item. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class f_2 extends RecyclerView.Adapter<BaseViewHolder> {
    public final int layoutResId;
    /** Items. */
    public List b;
    /** Attached RecyclerView, if any. */
    public RecyclerView k;
    /** Item long-click listener. */
    public OnItemLongClick h;

    /** Long click on an item (data index). */
    public interface OnItemLongClick {
        boolean onItemLongClick(f_2 adapter, View view, int position);
    }

    public f_2(int layoutResId, List data) {
        this.layoutResId = layoutResId;
        this.b = data != null ? data : new ArrayList();
    }

    /** Whether a header row comes before the data. */
    public boolean s() {
        return false;
    }

    /** Whether a header row comes before the data (same as s()). */
    public boolean hasHeaderLayout() {
        return s();
    }

    /** View type of the data item at position. */
    public int m(int position) {
        return 0;
    }

    /** Creates a holder for a view type. */
    public BaseViewHolder u(ViewGroup parent, int viewType) {
        return k(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /** Wraps a view in a holder. */
    public BaseViewHolder k(View view) {
        return new BaseViewHolder(view);
    }

    /** Binds one item. */
    public void i(BaseViewHolder holder, Object item) {
    }

    public android.content.Context getContext() {
        return k.getContext();
    }

    /** Context of the attached RecyclerView (getContext). */
    public android.content.Context l() {
        return getContext();
    }

    private loadmore.LoadMoreHelper loadMoreModule;

    /** The load-more state of this list, created on first use. */
    public loadmore.LoadMoreHelper getLoadMoreModule() {
        if (loadMoreModule == null) loadMoreModule = new loadmore.LoadMoreHelper(this);
        return loadMoreModule;
    }

    /** Same as getLoadMoreModule(). */
    public loadmore.LoadMoreHelper o() {
        return getLoadMoreModule();
    }

    /** View type of the empty view row. */
    public static final int EMPTY_VIEW = 0x10000555;

    private boolean showsEmptyView() {
        return emptyLayoutResId != 0 && b.isEmpty();
    }

    /** Layout shown while the list is empty, 0 for none (setEmptyView). */
    public int emptyLayoutResId;

    /** Sets the layout shown while the list is empty (setEmptyView(layoutResId)). */
    public void x(int layoutResId) {
        emptyLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    /** Same as x(layoutResId). */
    public void setEmptyView(int layoutResId) {
        x(layoutResId);
    }

    public List getData() {
        return b;
    }

    public void setList(List data) {
        b = data != null ? new ArrayList(data) : new ArrayList();
        notifyDataSetChanged();
    }

    /** Replaces the items (setList). */
    public void z(java.util.Collection data) {
        setList(data != null ? new ArrayList(data) : null);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (k == null && parent instanceof RecyclerView) k = (RecyclerView) parent;
        if (viewType == EMPTY_VIEW) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(emptyLayoutResId, parent, false));
        }
        return u(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (showsEmptyView()) return;
        i(holder, b.get(position));
        // The end of the list bound: the load-more state may load the next page.
        if (loadMoreModule != null) loadMoreModule.autoLoadMore(position);
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : b.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyView() ? EMPTY_VIEW : m(position);
    }
}
