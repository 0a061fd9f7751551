/*
 * Builds the chat module's toolbar buttons, menu entries and click handlers, and handles their
 * clicks, all in one class whose kind picks the branch. Factory kinds in create return items wired
 * to new handlers of other kinds. For example, kind 0 yields an album button whose kind-27
 * handler, in onToolbarClick, falls to pickMedia(activity, false). Shared state lives on the
 * owning ChatModule: kind 17 stores userLimit, which the file button (kind 22) reads, and kind 9
 * stores pendingData and pendingKind. Most branches need owner.contextRef to still hold a context,
 * because its !! throws otherwise.
 */
package app.chat.ui

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import app.callback.ClickDispatcher
import app.chat.host.ActivityHolder
import app.event.Callback2
import app.event.GlobalEventHub
import util.executor.TaskCallbackAdapter
import app.sticker.EmojiService
import app.sticker.StickerModel
import app.store.StickerStore
import app.subtitle.ChatToolbarItem
import app.subtitle.ClickListenerWrapper
import app.subtitle.FavoriteStickerListener
import app.subtitle.ForwardTarget
import app.subtitle.IconTextItem
import app.subtitle.ItemFactory
import app.subtitle.MenuAction
import app.subtitle.MenuItem
import app.subtitle.MenuItemWithCallback
import app.subtitle.ScanListener
import app.menu.AppLogger
import app.work.CameraOpener
import app.work.DispatchAdapter
import com.alibaba.fastjson.JSONObject
import com.chat.base.base.WKBaseModel
import com.chat.base.entity.PopupMenuItem
import com.chat.base.entity.StickerEntity
import com.chat.base.entity.UserLimit
import com.chat.uikit.R
import com.chat.uikit.TabActivity
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.chat.ChooseChatActivity
import com.chat.uikit.chat.ChooseFileActivity
import com.chat.uikit.chat.msgmodel.WKStickerContent
import com.chat.uikit.contacts.ChooseContactsActivity
import com.chat.uikit.contacts.NewFriendsActivity
import com.chat.uikit.group.SavedGroupsActivity
import com.chat.uikit.search.AddFriendsActivity
import com.chat.uikit.setting.MsgNoticesSettingActivity
import com.chat.uikit.setting.SecureActivity
import com.chat.uikit.setting.SettingActivity
import com.chat.uikit.user.UserDetailActivity
import com.tbruyelle.rxpermissions3.RxPermissions
import com.lorvevan.wukongim.entity.WKMsg
import org.json.JSONObject as OrgJsonObject
import java.util.HashMap
import java.util.Objects

/**
 * owner supplies the context and the shared state. kind is fixed per instance and selects the
 * branch in create, onToolbarClick, onClick and onMenuItemClick.
 */
class ChatActionHandler(
    val owner: ChatModule,
    val kind: Int
) : Callback2, PopupMenuItem.IClick, MenuAction, ScanListener,
    FavoriteStickerListener, ItemFactory {

    /**
     * Any kind without its own case, such as 6, 7 or 13, yields the security menu entry, wired to
     * a kind-24 handler that opens SecureActivity.
     */
    override fun create(context: Any?): Any? {
        when (kind) {
            // Toolbar buttons pair with handlers of other kinds: album 0 goes to 27 (pickMedia
            // with false), multi-album 1 goes to 19 (pickMedia with true), and file 2 goes to 22
            // (the upload-limit check).
            0 -> return ChatToolbarItem(
                "wk_chat_toolbar_album",
                R.drawable.ic_chat_toolbar_album,
                -1,
                null,
                ChatActionHandler(owner, 27)
            )
            1 -> return ChatToolbarItem(
                "wk_chat_toolbar_album_multi",
                R.drawable.ic_chat_toolbar_album_multi,
                -1,
                null,
                ChatActionHandler(owner, 19)
            )
            2 -> return ChatToolbarItem(
                "wk_chat_toolbar_file",
                R.drawable.ic_chat_toolbar_file,
                -1,
                null,
                ChatActionHandler(owner, 22)
            )
            3 -> return IconTextItem(
                R.mipmap.icon_func_album,
                owner.contextRef.get()!!.getString(R.string.image)
            )
            4 -> return IconTextItem(
                R.mipmap.icon_func_card,
                owner.contextRef.get()!!.getString(R.string.card)
            )
            // Expects an ActivityHolder that is also a ChatActivity, and any other argument throws
            // ClassCastException. The album permissions are requested, and the answer goes to a
            // ClickDispatcher holding the explanatory text and a kind-7 DispatchAdapter for the
            // holder. create returns null before the user responds.
            5 -> {
                val holder = context as ActivityHolder
                val adapter = DispatchAdapter(owner, 7, holder, false)
                val activity = holder as ChatActivity
                val desc = String.format(
                    activity.getString(R.string.album_permissions_desc),
                    activity.getString(R.string.app_name)
                )
                val permissions = ChatModule.albumPermissions()
                RxPermissions(activity)
                    .request(*permissions)
                    .subscribe(ClickDispatcher(activity, 15, desc, adapter))
                return null
            }
            8 -> {
                // Both casts assume a sticker message. The favourite request sends only emojiId as
                // JSON, and its reply goes to a TaskCallbackAdapter around a kind-21 handler, so
                // create returns null before the server answers.
                val sticker = (context as WKMsg).baseContentMsgModel as WKStickerContent
                val model: WKBaseModel = StickerModel.instance
                val emojiId = sticker.emojiId
                val handler = ChatActionHandler(owner, 21)
                val body = JSONObject()
                body.put("emojiId", emojiId)
                model.request(
                    WKBaseModel.createService(EmojiService::class.java).addFavoriteSticker(body),
                    TaskCallbackAdapter(handler, 23)
                )
                return null
            }
            9 -> {
                // Opens the chat chooser in choosing mode and records the forward target's data
                // and kind on the owner.
                val target = context as ForwardTarget
                val intent = Intent(owner.contextRef.get()!!, ChooseChatActivity::class.java)
                intent.putExtra("isChoose", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                owner.contextRef.get()!!.startActivity(intent)
                owner.pendingData = target.data
                owner.pendingKind = target.kind
                return null
            }
            // The wrapped kind-26 handler's onClick matches no listed kind, so it opens
            // SavedGroupsActivity.
            10 -> return ClickListenerWrapper(ChatActionHandler(owner, 26))
            11 -> {
                val intent2 = Intent(owner.contextRef.get()!!, ChooseContactsActivity::class.java)
                intent2.putExtra("type", 2)
                // Only a null argument is accepted here.
                if (context != null) {
                    throw ClassCastException()
                }
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                owner.contextRef.get()!!.startActivity(intent2)
                return null
            }
            12 -> {
                // Only a null argument is accepted here.
                if (context != null) {
                    throw ClassCastException()
                }
                return null
            }
            14 -> {
                val intent = Intent(owner.contextRef.get()!!, TabActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                owner.contextRef.get()!!.startActivity(intent)
                return null
            }
            // The settings entry uses a kind-29 handler. Its onMenuItemClick falls to the else
            // branch and opens SettingActivity with the clicked item's hasNewVersion flag.
            15 -> return MenuItem(
                R.mipmap.icon_setting,
                owner.contextRef.get()!!.getString(R.string.currency),
                ChatActionHandler(owner, 29)
            )
            16 -> {
                val msg = context as WKMsg
                // Only messages of type 1 get a copy entry, wired to a kind-9 ChannelEventHandler.
                // Every other type returns null.
                val item: MenuItemWithCallback?
                if (msg.type == 1) {
                    item = MenuItemWithCallback()
                    item.icon = R.mipmap.msg_copy
                    item.text = owner.appContext().getString(R.string.copy)
                    item.callback = ChannelEventHandler(9)
                } else {
                    item = null
                }
                return item
            }
            17 -> {
                // Stores the limit that the file button reads. A null argument clears it, and
                // after that uploads are refused.
                owner.userLimit = context as UserLimit?
                return null
            }
            else -> return MenuItem(
                R.mipmap.ic_secure,
                owner.contextRef.get()!!.getString(R.string.secure),
                ChatActionHandler(owner, 24)
            )
        }
    }

    /**
     * Kind 19 passes true to pickMedia. Kind 27 and every other unlisted kind pass false.
     */
    override fun onToolbarClick(activity: ChatActivity) {
        when (kind) {
            19 -> owner.pickMedia(activity, true)
            22 -> {
                // Uploading needs a stored limit whose uploadDocument is non-zero. If no limit has
                // been stored yet (kind 17 never ran) or the value is zero, only the no-permission
                // message is shown.
                val limit = owner.userLimit
                if (limit != null && limit.uploadDocument != 0) {
                    val intent = Intent(activity, ChooseFileActivity::class.java)
                    activity.chooseFileLauncher.launch(intent)
                } else {
                    AppLogger.instance.show(activity.getString(R.string.upload_no_permission))
                }
            }
            25 -> {
                val permissions = arrayOf("android.permission.CAMERA")
                val desc = String.format(
                    activity.getString(R.string.camera_permissions_desc),
                    activity.getString(R.string.app_name)
                )
                // The event is posted before the permission request, so it goes out whatever the
                // user answers. CameraOpener is handed to ClickDispatcher together with the
                // permission text.
                GlobalEventHub.instance.post(true, "open_camera_no_refresh_net")
                val opener = CameraOpener(owner, activity)
                RxPermissions(activity)
                    .request(*permissions)
                    .subscribe(ClickDispatcher(activity, 15, desc, opener))
            }
            else -> owner.pickMedia(activity, false)
        }
    }

    override fun onScanResult(data: HashMap<*, *>?): Boolean {
        Log.e("SCAN", "initKitModuleListener: --------------处理扫码结果-----------")
        // data must be non-null and hold a non-null type, or a NullPointerException is thrown. Any
        // userInfo result returns true, even when data is missing or has no usable uid and nothing
        // opens. Every other type returns false.
        if (Objects.requireNonNull<Any>(data!!["type"]).toString() == "userInfo") {
            val json = data["data"] as OrgJsonObject?
            if (json != null && json.has("uid")) {
                val et = json.optString("uid")
                val vercode = json.optString("vercode")
                // The profile opens only for a non-empty uid, and vercode is passed along with it.
                if (!TextUtils.isEmpty(et)) {
                    val intent2 = Intent(owner.contextRef.get()!!, UserDetailActivity::class.java)
                    intent2.putExtra("uid", et)
                    intent2.putExtra("vercode", vercode)
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    owner.contextRef.get()!!.startActivity(intent2)
                }
            }
            return true
        }
        return false
    }

    /**
     * A 200 code shows the success text and, when a sticker came back, updates the local store
     * with it and posts wk_refresh_favorite_sticker. Any other code shows the server message.
     */
    fun onFavoriteSticker(code: Int, message: String?, sticker: StickerEntity?) {
        if (code == 200) {
            AppLogger.instance.show(owner.appContext().getString(R.string.common_oper_success))
            if (sticker != null) {
                StickerStore.instance.updateSticker(sticker, false)
                event.EventCenter.instance.post(sticker, "wk_refresh_favorite_sticker")
            }
        } else {
            AppLogger.instance.show(message)
        }
    }

    /**
     * Each kind opens one screen in a new task: 6 the contacts chooser, 7 add-friends, 18 new
     * friends, and every other kind, such as 26, saved groups.
     */
    override fun onClick() {
        when (kind) {
            6 -> {
                val intent = Intent(owner.contextRef.get()!!, ChooseContactsActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                owner.contextRef.get()!!.startActivity(intent)
            }
            7 -> {
                val intent = Intent(owner.contextRef.get()!!, AddFriendsActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                owner.contextRef.get()!!.startActivity(intent)
            }
            18 -> {
                val intent = Intent(owner.contextRef.get()!!, NewFriendsActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                owner.contextRef.get()!!.startActivity(intent)
            }
            else -> {
                val intent = Intent(owner.contextRef.get()!!, SavedGroupsActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                owner.contextRef.get()!!.startActivity(intent)
            }
        }
    }

    /**
     * Kind 24 opens security and 28 notice settings. Any other kind, such as 29, opens settings
     * with the clicked item's hasNewVersion flag.
     */
    override fun onMenuItemClick(item: MenuItem) {
        when (kind) {
            24 -> {
                val intent = Intent(owner.contextRef.get()!!, SecureActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                owner.contextRef.get()!!.startActivity(intent)
            }
            28 -> {
                val intent = Intent(owner.contextRef.get()!!, MsgNoticesSettingActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                owner.contextRef.get()!!.startActivity(intent)
            }
            else -> {
                val intent = Intent(owner.contextRef.get()!!, SettingActivity::class.java)
                intent.putExtra("hasNewVersion", item.hasNewVersion)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                owner.contextRef.get()!!.startActivity(intent)
            }
        }
    }
}
