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
}
