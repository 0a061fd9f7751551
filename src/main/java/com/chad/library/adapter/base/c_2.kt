/*
 * Implements one View.OnLongClickListener in which the code c selects the behaviour, with d and e
 * holding the objects that branch casts to. The returned Boolean tells Android whether the long
 * click was consumed. Codes 0 and 2 return false, and code 1 returns true only when the adapter
 * has a long-click listener. Any other code selects the message's sender in the chat screen and
 * returns true.
 */
package com.chad.library.adapter.base

import android.util.SparseArray
import android.view.View
import msgitem.MsgProvider as ChatItemProvider
import entity.ChatMessageItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chat.uikit.chat.ChatActivity
import com.chat.base.msg.ChatAdapter

/**
 * Long-click listener shared by several screens; [c] selects the action.
 */
class c_2(
    @JvmField val c: Int,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        when (c) {
            0 -> {
                val holder = d as BaseViewHolder
                val adapter = e as d_2<*, *>
                val itemPosition = holder.bindingAdapterPosition
                // -1 means the holder is unbound, so no lookup is made.
                if (itemPosition != -1) {
                    val position = itemPosition - (if (adapter.s()) 1 else 0)
                    val itemViewType = holder.itemViewType
                    // The provider is looked up in the adapter's lazily built SparseArray, keyed
                    // by the holder's view type.
                    val itemProvider = ((adapter.m as Lazy<*>).value as SparseArray<*>)[itemViewType]
                        as com.chad.library.adapter.base.provider.a_2<*>?
                    adapter.b[position]
                    // The provider must be registered for this view type.
                    itemProvider!!
                }
                // Returning false leaves the long click unconsumed.
                return false
            }

            1 -> {
                var consumed = false
                val holder = d as BaseViewHolder
                val adapter = e as f_2
                val itemPosition = holder.bindingAdapterPosition
                if (itemPosition != -1) {
                    // Same row-to-item conversion as the click listener: subtracts 1 when
                    // adapter.s() returns true.
                    val position = itemPosition - (if (adapter.s()) 1 else 0)
                    val adapterItemLongClickListener = adapter.h
                    if (adapterItemLongClickListener != null) {
                        // The event counts as consumed only when a listener is set and has been
                        // called.
                        adapterItemLongClickListener.onItemLongClick(adapter, v, position)
                        consumed = true
                    }
                }
                return consumed
            }

            2 -> {
                val adapter = d as com.lxj.easyadapter.b_2<*>
                val holder = e as com.lxj.easyadapter.c_2
                if (adapter.e != null) {
                    holder.adapterPosition
                    adapter.b.size
                    adapter.e!!
                }
                // Always returns false, so Android still treats this long click as unhandled.
                return false
            }

            else -> {
                val adapter = (d as ChatItemProvider).b() as ChatAdapter
                // fromUID is the sender of the long-pressed message, and ChatActivity.selectUser
                // receives it.
                val fromUID = (e as ChatMessageItem).msg.fromUID
                (adapter.conversationContext as ChatActivity).selectUser(fromUID, true)
                // Returning true consumes the long press, so Android does not also deliver a
                // click.
                return true
            }
        }
    }
}
