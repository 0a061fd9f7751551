// Stand-in for BaseRecyclerViewAdapterHelper (not served here): a_2 is the obfuscated row provider (BaseItemProvider).
package com.chad.library.adapter.base.provider;

import android.content.Context;

/** Draws one view type of a provider adapter; b() is that adapter, c() its context. */
public abstract class a_2<T> {
    public Object adapter;
    public Context context;

    public Object b() {
        return adapter;
    }

    public Context c() {
        return context;
    }

    /** A tap on a row of this provider's type; a provider that handles taps overrides it. */
    public void onClick(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, android.view.View view, T data, int position) {
    }

    /** A tap on a child view of such a row. */
    public void onChildClick(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, android.view.View view, T data, int position) {
    }
}
