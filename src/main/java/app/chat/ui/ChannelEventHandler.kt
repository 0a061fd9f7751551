/*
 * Routes many SDK and UI callbacks through one class whose integer kind, fixed at construction,
 * picks the branch in onResult(id, msg), onToolbarClick, create and createExtractorConstructor;
 * the channel, member, avatar, sync and inset overrides ignore it. Channel and member lookups
 * return null at once and leave the work to ChannelInfoFetcher or GroupModel. Kind 23 in create
 * starts a looping vibration and posts notification 2, and every create kind without its own case
 * stops the vibrator and cancels notification 2, so the two act as a start/stop pair.
 */
package app.chat.ui

import android.app.NotificationManager
import android.content.Intent
import android.media.AudioAttributes
import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.call.CallNotificationConfig
import com.chat.base.common.ChannelInfoCallback
import app.core.AppInfo2Holder
import app.event.Callback2
import app.group.GroupModel
import app.group.GroupService
import app.message.ChatStore
import app.net.json.ResultCallback
import app.subtitle.ChatToolbarItem
import app.subtitle.DatabaseModule
import app.subtitle.ModuleConfig
import app.subtitle.ScanListener
import app.menu.AppLogger
import app.util.NotificationUtils
import app.work.TaggedHolder
import com.chat.base.base.WKBaseModel
import com.chat.base.common.ChannelInfoFetcher
import com.chat.base.config.AppPaths
import com.chat.uikit.R
import com.chat.uikit.TabActivity
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.contacts.ChooseContactsActivity
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKChannel
import com.lorvevan.wukongim.entity.WKChannelMember
import com.lorvevan.wukongim.entity.WKMsg
import com.lorvevan.wukongim.interfaces.IChannelInfoListener
import com.lorvevan.wukongim.interfaces.IChannelMemberInfoListener
import com.lorvevan.wukongim.interfaces.IChannelMemberListResult
import com.lorvevan.wukongim.interfaces.IGetChannelInfo
import com.lorvevan.wukongim.interfaces.IGetChannelMemberInfo
import com.lorvevan.wukongim.interfaces.IGetChannelMemberList
import com.lorvevan.wukongim.interfaces.IRefreshChannelAvatar
import com.lorvevan.wukongim.interfaces.ISyncChannelMembers
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.UUID

/**
 * One instance serves one role: kind decides which branch each kind-aware method takes, and a kind
 * with no case falls to that method's else path.
 */
class ChannelEventHandler(val kind: Int) : Callback2, ScanListener, ResultCallback, OnApplyWindowInsetsListener,
    Consumer<Throwable>, ac.o_2, IGetChannelInfo, IGetChannelMemberList, IGetChannelMemberInfo,
    IRefreshChannelAvatar, ISyncChannelMembers {

    /**
     * The member is fetched as a type-1 channel keyed by uid, not by channelId. The requested
     * channel id, type and listener go into the fetch callback, and null is returned at once, so
     * the caller never gets a synchronous result.
     */
    override fun onResult(channelId: String?, channelType: Byte, uid: String?, listener: IChannelMemberInfoListener?): WKChannelMember? {
        ChannelInfoFetcher.instance.getChannelInfo(
            uid,
            1.toByte(),
            com.lorvevan.wukongim.manager.a_2(channelId, channelType, listener)
        )
        return null
    }

    /**
     * Code 200 counts as success and shows nothing. Any other code shows msg: kind 17 uses show,
     * and kind 10 and every other kind use showWithType(3, …) alike.
     */
    override fun onResult(id: Int, msg: String?) {
        when (kind) {
            10 -> {
                if (id != 200) {
                    AppLogger.instance.showWithType(3, msg)
                }
                return
            }
            17 -> {
                if (id != 200) {
                    AppLogger.instance.show(msg)
                }
                return
            }
            else -> {
                if (id != 200) {
                    AppLogger.instance.showWithType(3, msg)
                }
                return
            }
        }
    }

    /**
     * An ac.a_2 argument is replaced by a new ac.c_2 built from its a field. Any other value, null
     * included, is returned unchanged.
     */
    override fun a(size: ac.d_2?): ac.d_2? {
        var result = size
        if (result is ac.a_2) {
            result = ac.c_2(result.a)
        }
        return result
    }

    override fun accept(throwable: Throwable) {
        // Errors are ignored.
    }

    override fun onToolbarClick(activity: ChatActivity) {
        when (kind) {
            8 -> {
                // Opens the contact picker in single-choice mode with chooseBack set. Only in
                // type-1 channels is the channel id passed as unVisibleUIDs, and the pick returns
                // through chooseContactLauncher.
                val intent = Intent(activity, ChooseContactsActivity::class.java)
                intent.putExtra("chooseBack", true)
                intent.putExtra("singleChoose", true)
                if (activity.channelType == 1.toByte()) {
                    intent.putExtra("unVisibleUIDs", activity.channelId)
                }
                activity.chooseContactLauncher.launch(intent)
                return
            }
            // The emoji toolbar item: the favourite stickers' panel.
            11 -> app.sticker.StickerPanel.show(activity)
            else -> return
        }
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Both extractors are found by name through reflection, so a missing class or method surfaces
     * as one of the declared exceptions. Kind 13 returns the FLAC extractor's Int constructor only
     * when FlacLibrary.isAvailable() yields true, and a false or null result gives null. Every
     * other kind returns the MIDI extractor's no-argument constructor.
     */
    fun createExtractorConstructor(): Constructor<out g9.k_2>? {
        return if (kind == 13) {
            if (true == Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary")
                    .getMethod("isAvailable").invoke(null)
            ) {
                Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                    .asSubclass(g9.k_2::class.java).getConstructor(Int::class.java)
            } else {
                null
            }
        } else {
            Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
                .asSubclass(g9.k_2::class.java).getConstructor()
        }
    }

    override fun create(context: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 takes a client message number. A non-String argument returns null, and a
                // number with no stored message does nothing; otherwise that one message is passed
                // again to ChatStore.processMessages.
                val msgNo = context as? String ?: return null
                WKIM.getInstance().msgManager.getWithClientMsgNO(msgNo)?.let {
                    ChatStore.instance.processMessages(ArrayList<WKMsg>().apply { add(it) })
                }
                return null
            }
            1 -> return ModuleConfig(true)
            2 -> return null
            3 -> return ModuleConfig(true)
            4 -> return ModuleConfig(true)
            5 -> return DatabaseModule("uikit_sql")
            6 -> {
                val config = ModuleConfig()
                config.enabled = true
                config.secondaryEnabled = false
                return config
            }
            7 -> return ModuleConfig(false)
            // The emoji toolbar item's click goes to a kind-11 handler, which opens the sticker panel.
            12 -> return ChatToolbarItem("wk_chat_toolbar_emoji", R.drawable.ic_chat_toolbar_emoji, -1, null, ChannelEventHandler(11))
            23 -> {
                if (context is String) {
                    val channel = WKIM.getInstance().channelManager.getChannel(context, 1.toByte())
                    // The title prefers the remark: remark "Boss" with name "Team" gives "Boss",
                    // and an empty remark gives "Team".
                    val title = if (channel != null) {
                        if (TextUtils.isEmpty(channel.channelRemark)) channel.channelName else channel.channelRemark
                    } else {
                        ""
                    }
                    // The pattern waits 0 ms, vibrates 1000 ms and pauses 1000 ms. Repeat index 0
                    // loops it from the start until Vibrator.cancel() runs in the fallback branch.
                    val appInfo = AppInfo2Holder.instance
                    (appInfo.getApp().getSystemService("vibrator") as Vibrator)
                        .vibrate(
                            longArrayOf(0L, 1000L, 1000L),
                            0,
                            AudioAttributes.Builder().setContentType(4).setUsage(5).build()
                        )
                    val ctx = AppContextHolder.instance.getContext()
                    val content = appInfo.getApp().getString(R.string.invite_call)
                    val intent = Intent(ctx, TabActivity::class.java)
                    val builder = NotificationUtils.createBuilder(ctx, CallNotificationConfig.channelId, title, content, intent)
                    builder.q.icon = CallNotificationConfig.icon
                    val notification = builder.a()
                    // Id 2 is the id the fallback branch cancels, so any later unlisted-kind call
                    // removes this notification.
                    NotificationUtils.show(ctx, 2, notification)
                }
                return null
            }
            else -> {
                (AppInfo2Holder.instance.getApp().getSystemService("vibrator") as Vibrator).cancel()
                // This is the fallback for every kind not listed above. It stops the vibrator and
                // cancels notification 2, ending what kind 23 started, whether or not a ring is
                // active.
                val ctx = AppContextHolder.instance.getContext()
                val notificationManager = ctx.getSystemService("notification") as NotificationManager
                notificationManager.cancel(2)
                return null
            }
        }
    }

    override fun onGetChannelInfo(channelId: String?, channelType: Byte, listener: IChannelInfoListener?): WKChannel? {
        // Starts a server lookup whose callback is built from the same id and type, and returns
        // null at once, so any result arrives later.
        ChannelInfoFetcher.instance.getChannelInfo(channelId, channelType, ChannelInfoCallback(channelId, channelType))
        return null
    }

    override fun onRefreshChannelAvatar(channelId: String?, channelType: Byte) {
        // The cached file, named like "2_g1" under avatarCacheDir for type 2 and id g1, is deleted
        // first. The channel then gets a fresh 32-character hex key (a UUID with its four dashes
        // removed), so the stored key changes on every refresh.
        val newCacheKey = UUID.randomUUID().toString().replace("-", "")
        val target = File(AppPaths.avatarCacheDir + channelType.toInt() + "_" + channelId)
        if (target.exists()) target.delete()
        WKIM.getInstance().channelManager.updateAvatarCacheKey(channelId, channelType, newCacheKey)
    }

    override fun onSyncChannelMembers(channelId: String?, channelType: Byte) {
        // Only type-2 channels with a non-empty id are synced, through
        // GroupModel.syncGroupMembers; other types and empty ids are ignored.
        if (!TextUtils.isEmpty(channelId) && channelType == 2.toByte()) {
            GroupModel.instance.syncGroupMembers(channelId, null)
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val hasIme = insets.isVisible(WindowInsetsCompat.Type.ime())
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val navInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        // Bottom padding follows the keyboard while it is visible and the system bars otherwise.
        // With a 800 px keyboard and 48 px bars, the padding is 800 while typing and 48 otherwise.
        // Returning CONSUMED keeps child views from receiving the insets.
        view.setPadding(0, 0, 0, if (!hasIme) navInsets else imeInsets)
        return WindowInsetsCompat.CONSUMED
    }

    override fun request(
        channelId: String?,
        channelType: Byte,
        keyword: String?,
        page: Int,
        limit: Int,
        listener: IChannelMemberListResult?
    ) {
        val model: WKBaseModel = GroupModel.instance
        // Keyword and paging values go to the server unchanged. Results reach the listener through
        // a kind-15 TaggedHolder.
        model.request(
            WKBaseModel.createService(GroupService::class.java).getMembers(channelId, keyword, page, limit),
            TaggedHolder(model, 15, listener, false)
        )
    }
}
