// Stand-in for BaseRecyclerViewAdapterHelper (not served here): d_2 is the obfuscated provider adapter (BaseProviderMultiAdapter).
package com.chad.library.adapter.base;

import android.util.SparseArray;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

/** An adapter whose rows are drawn by the provider registered for their view type (m: the providers by type). */
public class d_2<T, VH> extends f_2 {
    public final Lazy<SparseArray<com.chad.library.adapter.base.provider.a_2<T>>> m = LazyKt.lazy(SparseArray::new);

    public d_2() {
        super(0, new ArrayList());
    }
}
