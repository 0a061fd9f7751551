/*
 * Sends each click to one of fourteen numbered behaviours, or to a fallback, chosen by the type
 * given at construction. The first and second arguments are cast to the classes that type expects.
 * Most branches do one of these: forward the click to another listener or provider, open a media
 * preview, start an activity with extras, or dismiss a popup or dialog and then run the chosen
 * item's action. A type paired with the wrong argument classes fails only at click time, when the
 * cast throws ClassCastException.
 */
package app.chat

import android.app.AlertDialog
import android.content.Intent
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import chatlist.ContentAdapter
import chatlist.PinnedMsgAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chat.base.config.ApiConfig
import com.chat.base.entity.AppVersion
import com.chat.base.entity.PopupMenuItem
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.chat.ChatMultiForwardDetailActivity
import com.chat.uikit.chat.msgmodel.WKCardContent
import com.chat.uikit.enity.WKPinnedMsg
import com.chat.uikit.setting.TestActivity
import com.chat.uikit.user.UserDetailActivity
import com.luck.picture.lib.entity.LocalMedia
import com.lorvevan.wukongim.msgmodel.WKVideoContent
import events.EventBus as EndpointRegistry
import input.KeywordPanel
import itemprovider.CardProvider
import itemprovider.ForwardProvider
import com.chat.base.msg.ChatAdapter
import msgitem.MsgEntity
import msgitem.MsgProvider
import popup.ActionSheet
import preview.MediaPreviewer as MediaPreview
import sheet.SheetHolder
import utils.PopupMenuHelper
import java.io.File
import java.util.Random

/**
 * Click listener shared by several views: [type] selects the action, [first] and [second]
 * hold the objects it works on.
 */
class ClickHandler(
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // Type 0 runs the wrapped listener first and then sets the target's state to 1, so the
            // state change always follows whatever that listener did.
            0 -> {
                val dirct1 = first as StateTarget
                val second2 = second as View.OnClickListener
                second2.onClick(view)
                dirct1.updateState(1)
            }
            1 -> {
                val holder = first as BaseViewHolder
                val adapter = second as com.chad.library.adapter.base.d_2<*, *>
                // bindingAdapterPosition is NO_POSITION while the holder is unbound or its item is
                // being removed. Such clicks are dropped so the list is never indexed with it.
                val position = holder.bindingAdapterPosition

                if (position != RecyclerView.NO_POSITION) {
                    // One is subtracted when adapter.s() returns true: adapter position 3 then
                    // becomes index 2, used both to read adapter.b and as the position handed to
                    // the provider.
                    val headerViewPosition = position - if (adapter.s()) 1 else 0
                    val itemViewType = holder.itemViewType
                    // Reading value forces the Lazy, so the provider table is built on the first
                    // click if nothing built it earlier.
                    val providers = (adapter.m as Lazy<*>).value as SparseArray<*>
                    val provider = providers.get(itemViewType) as com.chad.library.adapter.base.provider.a_2<Any?>
                    provider.onClick(holder, view, adapter.b[headerViewPosition], headerViewPosition)
                }
            }
            2 -> {
                val listAdapter = first as com.lxj.easyadapter.b_2<*>
                val viewHolder = second as com.lxj.easyadapter.c_2
                // Nothing happens when listAdapter.e is null. Otherwise the holder position minus
                // the size of listAdapter.b is passed on: position 5 with 2 entries in b gives 3.
                if (null != listAdapter.e) {
                    val tag = viewHolder.adapterPosition
                    val headerCount: Int = listAdapter.b.size
                    listAdapter.e!!.h(tag - headerCount)
                }
            }
            3 -> {
                val o = first as KeywordPanel
                val title = second as String
                // The keyword callback runs before the layout is hidden, and a null layout is
                // simply skipped.
                o.onKeywordClick.invoke(title)
                val keywordLayout = o.keywordLayout
                if (null != keywordLayout) {
                    keywordLayout.visibility = View.GONE
                }
            }
            4 -> {
                val content = first as WKVideoContent
                val showUrl = if (!TextUtils.isEmpty(content.localPath)) {
                    if (!File(content.localPath).exists()) ApiConfig.getShowUrl(content.url) else content.localPath
                } else {
                    ApiConfig.getShowUrl(content.url)
                }
                val group = second as ContentAdapter
                val context = group.l()
                val media: LocalMedia
                // An existing local file becomes local media built with the context. A missing
                // file or an empty path falls back to http media from ApiConfig.getShowUrl of the
                // url.
                if (!TextUtils.isEmpty(content.localPath)) {
                    media = if (!File(content.localPath).exists()) {
                        LocalMedia.generateHttpAsLocalMedia(ApiConfig.getShowUrl(content.url))
                    } else {
                        LocalMedia.generateLocalMedia(context, content.localPath)
                    }
                } else {
                    media = LocalMedia.generateHttpAsLocalMedia(ApiConfig.getShowUrl(content.url))
                }
                val selectList = ArrayList<LocalMedia>()
                selectList.add(media)
                // The preview gets a one-item list and starts at index 0.
                MediaPreview.open(context, 0, selectList, null)
            }
            5 -> {
                val grp = first as ContentAdapter
                // Types 5 and 7 both send uid, vercode and name extras to UserDetailActivity,
                // using the context taken from the object in first.
                val intent = Intent(grp.l(), UserDetailActivity::class.java)
                val card = second as WKCardContent
                intent.putExtra("uid", card.uid)
                intent.putExtra("vercode", card.vercode)
                intent.putExtra("name", card.name)
                grp.l().startActivity(intent)
            }
            6 -> {
                val pinMsgViewHolder = first as PinnedMsgAdapter
                val context = pinMsgViewHolder.l()
                val payload = (second as WKPinnedMsg.MessagesDTO).payload
                // A pinned message without payload is ignored. Its url always goes through
                // ApiConfig.getShowUrl, and no local file is checked.
                if (null != payload) {
                    val media = LocalMedia.generateHttpAsLocalMedia(ApiConfig.getShowUrl(payload.url))
                    val selectList = ArrayList<LocalMedia>()
                    selectList.add(media)
                    MediaPreview.open(context, 0, selectList, null)
                }
            }
            7 -> {
                val tvHolder = first as CardProvider
                val intent = Intent(tvHolder.c(), UserDetailActivity::class.java)
                val card = second as WKCardContent
                intent.putExtra("uid", card.uid)
                intent.putExtra("vercode", card.vercode)
                intent.putExtra("name", card.name)
                tvHolder.c().startActivity(intent)
            }
            8 -> {
                val m = first as ForwardProvider
                val intent = Intent(m.c(), ChatMultiForwardDetailActivity::class.java)
                val wkUIChatMsgItemEntities = second as MsgEntity
                // Only client_msg_no is placed in the intent.
                intent.putExtra("client_msg_no", wkUIChatMsgItemEntities.msg.clientMsgNO)
                m.c().startActivity(intent)
            }
            9 -> {
                val menuHolder = first as MsgProvider
                val popup = menuHolder.popupWindow
                // The popup may be null. The item action and the chat_activity_touch dispatch run
                // either way, after any dismiss.
                popup?.dismiss()
                val item = second as PopupMenuItem
                item.iClick.onClick()
                EndpointRegistry.instance.dispatch(null, "chat_activity_touch")
            }
            10 -> {
                val menuHolder = first as MsgProvider
                val provider = menuHolder.b() as ChatAdapter
                val item = second as MsgEntity
                // The sender uid is passed to selectUser with false. This cast needs the adapter's
                // conversation context to be a ChatActivity.
                val uid = item.msg.fromUID
                (provider.conversationContext as ChatActivity).selectUser(uid, false)
            }
            11 -> {
                val version = first as AppVersion
                // Only a version whose is_force is not 1 closes the dialog; a forced one leaves it
                // showing.
                if (version.is_force != 1) {
                    val dialog = second as AlertDialog
                    dialog.dismiss()
                }
            }
            12 -> {
                val baseViewHolder = first as PopupMenuHelper
                val popup = baseViewHolder.popup
                // Unlike type 9, a null popup here also skips the item action.
                if (null != popup) {
                    popup.dismiss()

                    val item = second as PopupMenuItem
                    item.iClick.onClick()
                }
            }
            13 -> {
                val menuHolder = first as SheetHolder
                val popup = menuHolder.sheet as ActionSheet
                // The sheet's dismiss runnable runs before the item's r() call.
                popup.onDismiss.run()
                val item = second as b9.n_2
                item.r()
            }
            else -> {
                // Any type outside 0 to 13 lands here and expects a TestActivity and a Random.
                val anim = second as Random
                TestActivity.runRandomTest(first as TestActivity, anim)
            }
        }
    }
}
