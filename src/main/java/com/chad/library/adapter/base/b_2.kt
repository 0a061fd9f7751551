/*
 * Implements one View.OnClickListener in which the integer c selects the click action. The fields
 * d, e and f hold the objects that action uses. The secondary constructors fix c and the argument
 * order for codes 4, 5 and 1. onClick casts d, e and f to the types its branch expects, so a
 * listener built with a mismatched code throws ClassCastException. Codes 0 to 5 have their own
 * branches; any other value runs the QR-decode branch.
 */
package com.chad.library.adapter.base

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import app.velmetix.bill.BillListAdapter
import app.chat.ui.ChannelListCallback
import msgitem.MsgProvider as ChatItemProvider
import entity.ChatMessageItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chat.base.msg.model.WKFileContent
import com.chat.base.msg.model.WKRTCContent
import com.chat.velmetix.model.BillMultiItem
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.chat.FileDetailActivity
import com.lorvevan.wukongim.entity.WKMsg
import app.ui2.BottomSheetDialog as BottomDialog
import dialog.PreviewPopup
import itemprovider.FileItemProvider
import itemprovider.RtcItemProvider
import menu.LongPressAction
import com.chat.base.msg.ChatAdapter
import app.subtitle.QrDecodeTask
import screen.QrScanContext
import app.task.TaskRunner

/**
 * Click listener shared by several screens; [c] selects the action.
 */
class b_2(
    @JvmField val d: Any?,
    @JvmField val c: Int,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
) : View.OnClickListener {

    constructor(provider: ChatItemProvider, holder: BaseViewHolder, item: ChatMessageItem) :
        this(holder, 4, provider, item)

    constructor(adapter: BillListAdapter, record: BillMultiItem.Record, holder: BaseViewHolder) :
        this(holder, 5, adapter, record)

    /**
     * The list argument is not stored; only members reaches f.
     */
    constructor(dialog: BottomDialog, callback: ChannelListCallback, members: ArrayList<*>, list: ArrayList<*>) :
        this(dialog, 1, callback, members)

    override fun onClick(v: View) {
        when (c) {
            0 -> {
                // A child view of a provider row: f is the provider that draws it.
                val holder = d as BaseViewHolder
                val adapter = e as d_2<*, *>
                val itemPosition = holder.bindingAdapterPosition
                // -1 means the holder is no longer bound to a row, so the click is ignored.
                if (itemPosition != -1) {
                    // Subtracts 1 when adapter.s() returns true, so row 3 maps to item 2;
                    // otherwise the row index is used unchanged.
                    val position = itemPosition - (if (adapter.s()) 1 else 0)
                    (f as com.chad.library.adapter.base.provider.a_2<Any?>).onChildClick(holder, v, adapter.b[position], position)
                }
            }

            // The dialog is dismissed before the members list is passed to the callback.
            1 -> {
                (d as BottomDialog).dismiss()
                (e as ChannelListCallback).onChannelList(f as ArrayList<*>)
            }

            2 -> {
                val context: Context = (d as FileItemProvider).c()
                val channelID = (f as ChatMessageItem).msg.channelID
                // Opens the file detail screen with the file content and the message's channel ID
                // as extras.
                val intent = Intent(context, FileDetailActivity::class.java)
                intent.putExtra("content", e as WKFileContent)
                intent.putExtra("channelId", channelID)
                context.startActivity(intent)
            }

            3 -> {
                // Any callType other than "video", null included, starts an audio call.
                val callType = if ("video" != (d as WKRTCContent).callType) "audio" else "video"
                // The call is started through the chat activity that the adapter holds as its
                // conversation context.
                val adapter = (e as RtcItemProvider).b() as ChatAdapter
                val msg: WKMsg = (f as ChatMessageItem).msg
                (adapter.conversationContext as ChatActivity).startCall(callType)
            }

            4 -> {
                (e as ChatItemProvider).onMessageClick(d as BaseViewHolder, f as ChatMessageItem)
            }

            5 -> {
                // Forwards the clicked record to the adapter's listener.
                val listener = (e as BillListAdapter).listener
                (d as BaseViewHolder).adapterPosition
                listener.onRecordClick(f as BillMultiItem.Record)
            }

            else -> {
                ((d as LongPressAction).popup as PreviewPopup).dismissAction.run()
                // Runs after the preview popup is dismissed. The first bitmap in f goes to a
                // QrDecodeTask run by TaskRunner under the name "parse_qrcode".
                TaskRunner.instance.execute(
                    QrDecodeTask(
                        e as QrScanContext,
                        (f as Array<Bitmap>)[0],
                        true,
                        null
                    ),
                    "parse_qrcode"
                )
            }
        }
    }
}
