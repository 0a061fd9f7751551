/*
 * Maps each item's itemType to a layout resource registered through B. m reads the type from the
 * item at a position, and u inflates the layout registered for that type. B must be called for
 * every type before views are created.
 */
package com.chad.library.adapter.base

import android.util.SparseIntArray
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import entity.ListItemType
import viewutil.ViewInflater
import kotlin.LazyThreadSafetyMode

/**
 * 适用于多类型列表
 * Applicable to multi type lists
 */
abstract class a_2(data: List<ListItemType>?) :
    f_2(0, data) {

    private val layouts by lazy(LazyThreadSafetyMode.NONE) { SparseIntArray() }

    fun B(type: Int, layoutResId: Int) {
        layouts.put(type, layoutResId)
    }

    final override fun m(position: Int): Int {
        return (b[position] as ListItemType).itemType
    }

    final override fun u(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // SparseIntArray returns 0 for a missing key, so 0 means the type has no layout
        // registered.
        val layoutResId = layouts[viewType]
        if (layoutResId == 0) {
            throw IllegalArgumentException("ViewType: $viewType found layoutResId，please use addItemType() first!")
        }

        return k(ViewInflater.inflate(parent, layoutResId))
    }

}
