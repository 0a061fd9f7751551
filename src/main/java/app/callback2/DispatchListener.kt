/*
 * Routes many unrelated UI, network, permission and library callbacks through one class, where
 * each instance holds a target object and a kind number. Each override casts target to the type
 * its callback expects and works on that object directly. Methods behind a single interface ignore
 * kind, while onResult(code, str), onItemClick and onActivityResult switch on it and send any
 * unlisted kind to their else branch. The creator must pair kind and target correctly, because a
 * mismatched target throws ClassCastException at the first cast. The instance keeps no state
 * beyond its two constructor values, so every result is written into target's fields or shown
 * through activities, toasts and the messaging SDK.
 */
package app.callback2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.alibaba.fastjson.JSONObject
import com.bugsnag.android.performance.internal.e0_2
import com.bugsnag.android.performance.internal.f0
import com.bugsnag.android.performance.internal.g0_2
import com.bugsnag.android.performance.internal.h0_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chat.base.base.WKBaseModel
import com.chat.base.common.AppConfigListener
import com.chat.base.config.AppConfig
import com.chat.base.config.PreferenceStore
import com.chat.base.entity.StickerEntity
import com.chat.base.entity.UserLimit
import com.chat.base.entity.WKAPPConfig
import com.chat.login.ui.ChooseAreaCodeActivity
import com.chat.login.ui.IDSettingActivity
import com.chat.login.ui.PCLoginViewActivity
import com.chat.login.ui.PerfectUserInfoActivity
import com.chat.login.ui.WKLoginActivity
import com.chat.login.ui.WKResetLoginPwdActivity
import com.chat.login.ui.WKWebLoginConfirmActivity
import com.chat.sign.view.IntegralFragment
import com.chat.uikit.R
import com.chat.uikit.TabActivity
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.chat.ChooseChatActivity
import com.chat.uikit.chat.PreviewNewImgActivity
import com.chat.uikit.group.GroupEntity
import com.chat.uikit.group.GroupQrActivity
import com.chat.uikit.group.SavedGroupsActivity
import com.chat.uikit.group.SingleMuteActivity
import com.chat.uikit.group.WKSetGroupRemarkActivity
import com.google.common.base.r
import com.norravo.call.activity.OutgoingFragment
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKMsg
import com.lorvevan.wukongim.entity.WKUIConversationMsg
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import java.util.ArrayList
import java.util.UUID
import kotlin.concurrent.write
import org.jsoup.nodes.Node
import app.animation.AppInfoHolder
import app.chat.ui.ChannelListCallback
import app.dispatch.CallbackDispatcher
import app.download.AppBridge
import app.download.StickerStore
import app.download3.UploadListener
import app.login.EventDispatcher
import app.login.StoreHolder
import app.login.UserApi
import app.subtitle.AppConfigHolder
import app.subtitle.ChatRequest
import app.subtitle.SaveResultListener
import app.ui.listener.ItemChildClickListener
import app.ui.listener.ItemClickListener
import app.ui.listener.LoadMoreListener
import audio.StreamInfo
import audio.TimestampConverter
import call.CallSessionHolder
import callbacks.UserLimitObserver
import chatnav.ChatLauncher
import chatpicker.ChooseChatItem
import chatpicker.PickerAction
import clicks.ClickGuard
import contacts.FriendApplyHandler
import endpoint.CommonResultListener
import event.EventCenter
import html.NodeVisitor
import mute.MuteOption
import perf.SpanEndTracker
import permissions.PermissionCallback
import signaling.SignalingHolder
import support.MathUtils
import app.floatwindow.PermissionResult
import tasks.BoundRunnable
import uikit.UIKitApplication
import uikit.UIKitApplicationHolder
import utils.ConfirmListener
import app.menu.ListUtils
import app.menu.OptionClickListener
import utils.Toasts

// kind selects which of the callbacks this instance serves for the given target
class DispatchListener(val target: Any?, val kind: Int) : ItemClickListener, SaveResultListener,
    NodeVisitor, ItemChildClickListener, PermissionCallback, CommonResultListener,
    OptionClickListener, TimestampConverter, ActivityResultCallback<Any>, f0, AppConfigListener,
    r<Any?, Any?>, UserLimitObserver, Consumer<Any>, CallbackToFutureAdapter.Resolver<Any>,
    ConfirmListener, LoadMoreListener {

    /**
     * Runs after a successful login; target must be the Application. The app singleton is
     * initialised on first use and refreshed when it already holds a context, then user keys are
     * applied and the tab screen is started.
     */
    override fun onClick() {
        Log.e("接受登录", "-->3")
        Log.d("Login", "loginResult: 登录成功，页面跳转回调")
        // Stores 5 under the lock-screen password count key on every successful login.
        PreferenceStore.getInstance().saveInt(5, "wk_lock_screen_pwd_count")
        val app: UIKitApplication = UIKitApplicationHolder.instance
        Log.d(
            "Login",
            "loginResult: 登录成功，WKUIKitApplication.getInstance().getContext()===" + app.getContext()
        )
        val currentContext = app.getContext()
        // baseContext starts as the Application and is replaced by the singleton's context only if
        // one exists after init or refresh.
        val application = target as Application
        var baseContext: Context = application
        if (currentContext == null) {
            app.init(application)
        } else {
            app.refresh()
        }
        val userInfo = AppConfig.getUserInfo()
        AppConfigHolder.instance.uid = AppConfig.getUid()
        WKIM.getInstance().getCMDManager().setRSAPublicKey(userInfo.rsa_public_key)
        // A fresh dash-free UUID is used as the avatar cache key, so each login gives a key that
        // differs from any earlier one.
        WKIM.getInstance().getChannelManager().updateAvatarCacheKey(
            userInfo.uid,
            1.toByte(), UUID.randomUUID().toString().replace("-", "")
        )
        Log.d("Login", "loginResult: 登录成功，开始跳转Tab页面")
        if (app.getContext() != null) {
            baseContext = app.getContext()
        }
        val intent = Intent(baseContext, TabActivity::class.java)
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is required when baseContext is the
        // Application rather than an Activity.
        intent.addFlags(268435456)
        baseContext.startActivity(intent)
        // The cleanup and onLoggedIn calls run only after the tab activity has been requested.
        UIKitApplication.postLoginCleanup()
        app.onLoggedIn()
    }

    /**
     * Single-argument result: target must be a GroupQrActivity, and the saved-to-album toast shows
     * whatever the string is.
     */
    override fun onResult(str: String?) {
        (target as GroupQrActivity).showSuccessToast(R.string.saved_album)
    }

    /**
     * Code 200 counts as success in every branch. Other codes usually show str, though kinds 4 and
     * 18 do not.
     */
    override fun onResult(code: Int, str: String?) {
        when (kind) {
            4 -> {
                // Kind 4 only clears isRequesting, and only when the request succeeded and the
                // chat's loadState is 0. Any other code or state leaves the flag as it is.
                val holder = target as androidx.recyclerview.widget.q_2
                if (code == 200) {
                    val chatActivity = holder.b as ChatActivity
                    if (chatActivity.loadState == 0) {
                        chatActivity.isRequesting = false
                    }
                }
            }
            12 -> {
                if (code == 200) {
                    Toasts.instance.show(3, (target as FriendApplyHandler).getContext().getString(R.string.applyed))
                } else {
                    Toasts.instance.show(3, str)
                }
            }
            17 -> {
                val activity = target as PCLoginViewActivity
                if (code == 200) {
                    activity.finish()
                } else {
                    Toasts.instance.show(3, str)
                }
            }
            // Kind 18 passes only the code on, so str is dropped.
            18 -> PerfectUserInfoActivity.handleResult(target as PerfectUserInfoActivity, code)
            20 -> {
                val activity = target as WKWebLoginConfirmActivity
                if (code == 200) {
                    activity.finish()
                } else {
                    activity.showToast(str)
                }
            }
            else -> {
                val activity = target as WKSetGroupRemarkActivity
                if (code != 200) {
                    activity.showToast(str)
                } else {
                    activity.finish()
                }
            }
        }
    }

    /**
     * Only index 1 acts: it rebuilds the conversation's last message as a new WKMsg sent from the
     * current user, so a resend gets a new message record.
     */
    override fun onClick(index: Int) {
        if (index == 1) {
            val msg = WKMsg()
            val wKUIConversationMsg: WKUIConversationMsg = target as WKUIConversationMsg
            msg.channelID = wKUIConversationMsg.channelID
            msg.channelType = wKUIConversationMsg.channelType
            msg.setting = wKUIConversationMsg.getWkMsg().setting
            msg.header = wKUIConversationMsg.getWkMsg().header
            msg.type = wKUIConversationMsg.getWkMsg().type
            msg.content = wKUIConversationMsg.getWkMsg().content
            msg.baseContentMsgModel = wKUIConversationMsg.getWkMsg().baseContentMsgModel
            msg.fromUID = AppConfig.getUid()
            // The old message is deleted by its client number before the copy is sent. Sending
            // first would briefly leave both copies in the channel.
            WKIM.getInstance().getMsgManager()
                .deleteWithClientMsgNO(wKUIConversationMsg.getWkMsg().clientMsgNO)
            WKIM.getInstance().getMsgManager().sendMessage(msg)
        }
    }

    /**
     * Handles the app config fetched from IDSettingActivity. A non-200 code shows str and stops,
     * and a null config falls through to the login screen.
     */
    override fun onConfig(code: Int, str: String?, wKAPPConfig: WKAPPConfig?) {
        val iDSettingActivity: IDSettingActivity = target as IDSettingActivity
        if (code != 200) {
            iDSettingActivity.showToast(
                str
            )
            return
        }
        // phoneNoRegister == 1 registers a username built from the default company code, and the
        // result is routed through CallbackDispatcher kind 26 and EventDispatcher kind 6.
        if (wKAPPConfig != null && wKAPPConfig.phoneNoRegister == 1) {
            val defaultCompanyCode = wKAPPConfig.defaultCompanyCode
            val username = AppConfig.buildUsername(defaultCompanyCode)
            val loginModel: WKBaseModel = StoreHolder.store
            val dispatcher = CallbackDispatcher(26, iDSettingActivity, defaultCompanyCode)
            val params = com.google.common.base.c_2.g("username", username)
            val bootInfo = AppConfig.getBootInfo()
            // invite_code is the empty string when there is no boot info or its id is empty.
            // Otherwise it is derived from that id.
            val inviteCode =
                if (bootInfo == null || TextUtils.isEmpty(bootInfo.getId())) "" else bootInfo.getInviteCodeFromId(
                    bootInfo.getId()
                )
            params.put("invite_code", inviteCode)
            val jSONObject = JSONObject()
            jSONObject.put("device_id", AppConfig.getDeviceId())
            jSONObject.put(
                "device_name",
                Build.MODEL + "-" + Settings.Global.getString(
                    AppInfoHolder.instance.getContext().getContentResolver(), "device_name"
                )
            )
            jSONObject.put("device_model", "Android")
            params.put("device", jSONObject)
            loginModel.request(
                WKBaseModel.createService(UserApi::class.java).register(params),
                EventDispatcher(dispatcher, 6)
            )
        } else {
            // The "from" extra is copied on, defaulting to 0, so the login screen receives the
            // same origin value.
            val intent = Intent(iDSettingActivity, WKLoginActivity::class.java)
            intent.putExtra("from", iDSettingActivity.getIntent().getIntExtra("from", 0))
            iDSettingActivity.startActivity(intent)
            iDSettingActivity.finish()
        }
    }

    /**
     * The RxJava error consumer expects a Throwable. Its message, which may be null, is forwarded
     * to the upload listener only when target is non-null.
     */
    override fun accept(obj: Any) {
        val th = obj as Throwable
        Log.d("TAG", "realUpload: 加密失败：" + th.message)
        (target as UploadListener?)?.onError(th.message)
    }

    /**
     * Identity function: returns its argument unchanged, including null.
     */
    override fun apply_2(obj: Any?): Any? {
        return obj
    }

    /**
     * Span-end hook. The end time comes from the span when it is an e0_2; otherwise it falls back
     * to the elapsed-realtime clock in nanoseconds. Processing of the span is handed to the
     * pipeline's processor only after the tracker table has been updated.
     */
    override fun b(span: com.bugsnag.android.performance.g_2) {
        val tracker = target as SpanEndTracker
        val endTime = (span as? e0_2)?.y ?: SystemClock.elapsedRealtimeNanos()
        val marker = com.bugsnag.android.performance.internal.a_2.r
        val spanTracker: h0_2 = tracker.tracking.spanTracker
        // End the spans of entries bound to the marker and unlink those entries
        spanTracker.c.write {
            spanTracker.f()
            val entries: Array<g0_2?> = spanTracker.a
            // Each non-null slot is walked link by link through e. Entries whose get() is
            // identical to marker are dropped, and the first kept entry becomes the slot's new
            // head, which is null if none is kept.
            for (index in entries.indices) {
                var entry = entries[index]
                if (entry != null) {
                    var previous: g0_2? = null
                    var head: g0_2? = null
                    while (entry != null) {
                        if (entry.get() === marker) {
                            val trackedSpan = entry.c
                            val state = trackedSpan.E.get()
                            // Only states -1 and -3 are ended. Entries in any other state are
                            // still unlinked, but C is not called for them.
                            if (state == -1 || state == -3) {
                                val entryEndTime = entry.d
                                // A stored d of -1L means no own time, so the end time computed
                                // above is used instead.
                                if (entryEndTime != -1L) {
                                    trackedSpan.C(entryEndTime)
                                } else {
                                    trackedSpan.C(endTime)
                                }
                            }
                            // Unlinking: the previous kept entry is pointed past the dropped one.
                            // A dropped entry at the front needs no relink because head stays null
                            // until a kept entry is found.
                            if (previous != null) {
                                previous.e = entry.e
                            }
                        } else if (head == null) {
                            previous = entry
                            head = previous
                        } else {
                            previous = entry
                        }
                        entry = entry.e
                    }
                    entries[index] = head
                }
            }
        }
        tracker.pipeline.processor.onEnd(span)
    }

    /**
     * Paging guard: no request is made while one is in flight or when no more pages exist. The
     * page number is raised before requestList(false) so the request asks for the next page.
     */
    override fun onLoadMore() {
        val integralFragment: IntegralFragment = target as IntegralFragment
        if (integralFragment.loading || !integralFragment.canLoadMore) {
            return
        }
        integralFragment.pageNo = integralFragment.pageNo + 1
        integralFragment.requestList(false)
    }

    /**
     * Converts microseconds to a sample index and clamps it to the stream's range. For example,
     * 2,500,000 µs at 44,100 Hz gives 110,250, and with 100,000 total samples it is clamped to
     * 99,999. Negative input clamps to 0.
     */
    override fun toTargetTime(timeUs: Long): Long {
        val streamInfo: StreamInfo = target as StreamInfo
        return MathUtils.constrain(timeUs * streamInfo.sampleRate / 1000000L, 0L, streamInfo.totalSamples - 1L)
    }

    override fun onPermissionResult(result: PermissionResult) {
        val fragment = target as OutgoingFragment
        // When permission is granted, connect is called even if no call is active. Only the state
        // update to 3 is skipped, and that case is logged.
        if (result.granted) {
            val session = CallSessionHolder.instance
            if (session.callState == 0) {
                androidx.camera.core.c_2.l("当前没有通话，忽略 startConnecting")
            } else {
                session.updateState(3)
            }
            SignalingHolder.instance.connect(fragment.mediaType, fragment.roomId)
        } else {
            val text = fragment.getString(com.norravo.call.R.string.call_kit_per_denine)
            val context = fragment.context
            // A toast is shown only while the fragment is attached to a context. The hosting
            // activity is finished whenever one is present.
            if (context != null) {
                Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
            }
            val activity = fragment.activity
            activity?.finish()
        }
    }

    /**
     * Code 200 shows the success toast, then updates the sticker store and posts the refresh event
     * only when an entity came back. Other codes show str.
     */
    fun onStickerResult(code: Int, str: String?, entity: StickerEntity?) {
        if (code == 200) {
            val chatActivity = target as ChatActivity
            Toasts.instance.show(chatActivity.getString(R.string.common_oper_success))
            if (entity != null) {
                StickerStore.instance.update(entity, false)
                EventCenter.instance.post(entity, "wk_refresh_favorite_sticker")
            }
        } else {
            Toasts.instance.show(str)
        }
    }

    /**
     * Stores the completer on the listener so it can be completed later. The returned string
     * serves as the future's debug label.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any {
        val listener = target as androidx.camera.camera2.internal.o_2
        listener.c = completer
        return "RequestCompleteListener[" + listener + "]"
    }

    override fun onItemClick(
        baseQuickAdapter: com.chad.library.adapter.base.f_2,
        view: View,
        position: Int
    ) {
        when (kind) {
            // Toggles the tapped item unless it is null, disabled or locked. The count that
            // follows already includes the toggle.
            5 -> {
                val activity = target as ChooseChatActivity
                val item = baseQuickAdapter.data[position] as ChooseChatItem?
                if (item != null && !item.disabled && !item.locked) {
                    item.checked = !item.checked
                    val size = activity.chatItems.size
                    var selectedCount = 0
                    for (index in 0 until size) {
                        if ((activity.chatItems[index] as ChooseChatItem).checked) {
                            selectedCount++
                        }
                    }
                    // Checking the item that would make 1000 selections reverts it. For example,
                    // 999 already checked plus this tap gives 1000, so the item is unchecked and
                    // the message is formatted with the corrected count of 999.
                    if (item.checked && selectedCount == 1000) {
                        item.checked = false
                        val text = activity.getString(R.string.max_select_count_chat)
                        selectedCount--
                        activity.showSingleBtnDialog(String.format(text, selectedCount))
                        // Adapter positions are shifted by one when a header row sits above the
                        // data.
                        baseQuickAdapter.notifyItemChanged((if (baseQuickAdapter.hasHeaderLayout()) 1 else 0) + position)
                    } else {
                        baseQuickAdapter.notifyItemChanged((if (baseQuickAdapter.hasHeaderLayout()) 1 else 0) + position, item)
                        // The selection is counted again so the confirm button shows the current
                        // total, for example "(3)". The button is hidden when the count reaches 0.
                        val total = activity.chatItems.size
                        var checkedCount = 0
                        for (index in 0 until total) {
                            if ((activity.chatItems[index] as ChooseChatItem).checked) {
                                checkedCount++
                            }
                        }
                        if (checkedCount > 0) {
                            activity.sureBtn.setVisibility(View.VISIBLE)
                            activity.sureBtn.setText(activity.getString(R.string.sure) + "(" + checkedCount + ")")
                        } else {
                            activity.sureBtn.setText(R.string.sure)
                            activity.sureBtn.setVisibility(View.INVISIBLE)
                        }
                    }
                }
            }
            15 -> {
                val activity = target as ChooseAreaCodeActivity
                // The area-code pick goes through ClickGuard rather than running directly.
                ClickGuard.onClick(view, PickerAction(activity, baseQuickAdapter, position, 4))
            }
            else -> {
                // Default kind: marks the tapped mute option as selected and redraws the whole
                // list so the previous selection is cleared.
                val singleMuteActivity = target as SingleMuteActivity
                val option = baseQuickAdapter.data[position] as MuteOption
                val muteAdapter = singleMuteActivity.adapter
                muteAdapter.selected = option
                muteAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Child clicks in the saved-groups list open that group's chat with channel type 2. A null
     * entity is ignored.
     */
    override fun onItemChildClick(
        baseQuickAdapter: com.chad.library.adapter.base.f_2,
        view: View,
        position: Int
    ) {
        val activity = target as SavedGroupsActivity
        val entity = activity.adapter.data[position] as GroupEntity?
        if (entity != null) {
            ChatLauncher.instance.open(ChatRequest(activity, entity.group_no, 2.toByte(), 0L, true))
        }
    }

    /**
     * Applies a new user limit only when both old and new limits exist and their
     * hideFriendOnlineState differs. A value of 1 hides online state, and any other value shows
     * it.
     */
    override fun invoke(value: Any?): Any? {
        val channelListCallback = target as app.chat.ui.OnlineStateHost
        val limit = value as UserLimit?
        val current = channelListCallback.userLimit
        if (current != null && limit != null && current.hideFriendOnlineState != limit.hideFriendOnlineState) {
            channelListCallback.userLimit = limit
            channelListCallback.showOnlineState = limit.hideFriendOnlineState != 1
            channelListCallback.getListView()
            // The redraw is posted to the list view so it runs on its UI thread after the current
            // work finishes.
            channelListCallback.getListView().post(BoundRunnable(channelListCallback, 11))
        }
        // Always returns null; the caller's function type needs a return value.
        return null
    }

    /**
     * Only the first file's path is returned, with result -1, which is Activity.RESULT_OK. An
     * empty list leaves the activity open with no result set.
     */
    fun onImagesPicked(list: ArrayList<File>) {
        val activity = target as PreviewNewImgActivity
        if (ListUtils.isNotEmpty(list)) {
            val intent = Intent()
            intent.putExtra("path", list[0].absolutePath)
            activity.setResult(-1, intent)
            activity.finish()
        }
    }

    override fun onActivityResult(obj: Any) {
        when (kind) {
            13 -> {
                // Kind 13 receives a permission-to-granted map. Any false value makes the overall
                // result denied, and an empty map counts as granted.
                val map = obj as Map<*, *>
                val appBridge = target as AppBridge
                val denied = ArrayList<String>()
                var allGranted = true
                for (entry in map.entries) {
                    if (!(entry.value as Boolean)) {
                        denied.add(entry.key as String)
                        allGranted = false
                    }
                }
                // The pending callback is cleared after one delivery, so later results do not
                // reach it again. If none is pending, nothing happens.
                val callback = appBridge.target as PermissionCallback?
                if (callback != null) {
                    val result = PermissionResult()
                    result.granted = allGranted
                    callback.onPermissionResult(result)
                    appBridge.target = null
                }
            }
            else -> WKResetLoginPwdActivity.onPickResult(target as WKResetLoginPwdActivity, obj as ActivityResult)
        }
    }

    /**
     * Hands each visited node, together with the target StringBuilder, to j_2.J. Depth is not
     * used.
     */
    override fun visit(node: Node, depth: Int) {
        org.jsoup.nodes.j_2.J(node, target as StringBuilder)
    }
}
