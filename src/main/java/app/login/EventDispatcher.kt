/*
 * Routes many unrelated callback interfaces through one class, picking the behaviour from the
 * integer kind and the runtime type of target. Each constructor or companion factory fixes kind
 * and sets target. Each method then casts target to the class that kind implies and forwards the
 * call, so a dispatcher must be built with the kind its caller expects. Network callbacks pass
 * results to listeners or start activities, search and paging callbacks reload member lists, and
 * camera-image calls forward to an r target. One constructor wires a PanelSwitchLayout, and
 * decodeInterleaved runs error correction through an ActionCallback target.
 */
package app.login

import app.camera.ImageInfoWrapper
import app.camera.info.ImageInfoSnapshot
import app.camera.range.DynamicRangesApi33
import app.camera.range.DynamicRangesBase
import galois.GaloisField
import app.dispatch.CallbackDispatcher
import app.dispatch.MuteSettingCallback
import app.core.ActionCallback
import app.core.ClickHandler
import app.dialog.EnvelopeDialogLauncher
import app.callback2.DispatchListener
import app.event.DelayedTask
import app.group.DelayedRefresh
import app.menu.AppLogger
import app.media.MediaSupportHelper
import app.net.json.ErrorListener
import app.net.json.RequestListener
import app.net.json.ResultListener
import app.paging.LoadMoreListener
import app.panel.PanelBuilder
import app.panel.content.InputActionImpl
import app.panel.device.WindowInfo
import app.pay.PayConfirmCallback
import app.result.ResultHandler
import app.search.SearchListener
import chat.dispatch.ViewRefreshTask
import app.transition.SceneTransitionHelper
import app.viewer.ListenerHolder
import app.wallet.PayPasswordListener
import app.widget.SizeProvider

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Handler
import android.util.Pair
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.ViewGroup

import androidx.camera.camera2.internal.compat.j_2
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.core.impl.j1_2
import androidx.camera.core.impl.t0_2
import androidx.camera.core.impl.u0_2
import androidx.camera.core.impl.x1_2
import androidx.camera.core.n1_2
import androidx.camera.core.w0_2
import androidx.core.view.h1_2
import androidx.fragment.app.f0

import com.bumptech.glide.manager.r
import com.chat.base.base.WKBaseActivity
import com.chat.base.config.AppConfig
import com.chat.base.entity.UserInfoEntity
import com.chat.base.net.entity.CommonResponse
import com.chat.login.ui.PerfectUserInfoActivity
import com.chat.login.ui.WKLoginActivity
import com.chat.login.ui.WKRegisterActivity
import com.chat.velmetix.BillDetailActivity
import com.chat.velmetix.PayPwdActivity
import com.chat.velmetix.R
import com.chat.velmetix.RedEnvelopeDetailActivity
import com.chat.velmetix.SingleSendActivity
import com.chat.velmetix.WalletActivity
import com.chat.velmetix.model.EnvelopeDetail
import com.chat.velmetix.model.UserInfo
import com.chat.uikit.contacts.NewFriendsActivity
import com.chat.uikit.group.ChooseVideoCallMembersActivity
import com.chat.uikit.group.DeleteGroupMemberActivity
import com.chat.uikit.group.TransferOwnerActivity
import com.chat.uikit.group.WKAllMembersActivity
import com.effective.android.panel.view.PanelSwitchLayout
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.zxing.ChecksumException
import com.google.zxing.common.reedsolomon.ReedSolomonException

import java.util.concurrent.Executor

import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.FloatRef

class EventDispatcher : RequestListener, ResultListener, ErrorListener, SearchListener,
    LoadMoreListener, PayPasswordListener, ClickHandler, ResultHandler, SizeProvider, u0_2 {

    /**
     * Holds whatever object the current kind works on. No method checks its type, so a kind and
     * target that don't match fail with a ClassCastException at the first cast. It stays null for
     * kind 26 and can be null after the j1_2 constructor.
     */
    var target: Any? = null

    /**
     * Fixed at construction and read by every multi-branch method. An unlisted value falls into
     * each else branch, so, for example, kind 3 in onSuccess starts the envelope detail screen.
     */
    val kind: Int

    constructor(target: Any?, kind: Int) {
        this.target = target
        this.kind = kind
    }

    override fun getExtraHeight(): Int {
        return (target as ExtendedFloatingActionButton).L
    }

    override fun getExtraWidth(): Int {
        return (target as ExtendedFloatingActionButton).K
    }

    /**
     * For kind 27, the width is measuredWidth minus twice collapsedPadding plus K and L: 200 −
     * 2·16 + 10 + 10 = 188. Every other kind forwards to the r target.
     */
    override fun b(): Int {
        return when (kind) {
            27 -> {
                val button = target as ExtendedFloatingActionButton
                button.measuredWidth - button.collapsedPadding * 2 + button.K + button.L
            }
            else -> {
                (target as r).b()
            }
        }
    }

    override fun close() {
        (target as r).close()
    }

    override fun d(): w0_2? {
        // The r target's result goes through wrapImage, so null stays null and any other image
        // comes back as a new n1_2.
        return wrapImage((target as r).d())
    }

    override fun f(): Int {
        return (target as r).f()
    }

    override fun m(): Int {
        return (target as r).m()
    }

    override fun g() {
        (target as r).g()
    }

    override fun getSurface(): Surface {
        return (target as r).surface
    }

    override fun o(listener: t0_2, executor: Executor) {
        // The listener is not registered directly. It is passed wrapped in a ViewRefreshTask built
        // with code 10, this dispatcher and the listener, and the executor is handed on unchanged.
        val d = ViewRefreshTask(10, this, listener)
        (target as r).o(d, executor)
    }

    override fun n(): w0_2? {
        return wrapImage((target as r).n())
    }

    override fun invoke(o: Any?): Any? {
        (target as WalletActivity).displayAmount()
        return null
    }

    /**
     * Each kind gets the decoded body and reports success with code 200 where a code is passed.
     * The else branch serves every kind not listed, including 3.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            0 -> {
                val response = o as CommonResponse
                val status = response.status
                val msg = response.msg
                (target as DispatchListener).onResult(status, msg)
            }
            1 -> {
                // A null body produces no callback at all for kinds 1 and 6, so the listener gets
                // neither success nor error.
                o?.let {
                    val entity = it as UserInfoEntity
                    // The entity is changed in place before it is handed on.
                    entity.type = 1
                    (target as ResultCallback).onUserInfoResult(200, "", entity)
                }
            }
            2 -> {
                val response = o as CommonResponse
                val status = response.status
                val msg = response.msg
                (target as MuteSettingCallback).onResult(status, msg)
            }
            4 -> {
                val list = o as List<*>
                (target as ResultCallback).onListResult(list, "", 200)
            }
            5 -> {
                (target as ResultCallback).onStatusResult(200, 0, "")
            }
            6 -> {
                o?.let {
                    val entity = it as UserInfoEntity
                    (target as CallbackDispatcher).onLoginResult(200, "", entity)
                }
            }
            7 -> {
                val list = o as List<*>
                val d = target as MuteSettingCallback
                // Kind 7 expects target to be a MuteSettingCallback whose owner is a
                // NewFriendsActivity. Its extra value is passed through to handleApplyList
                // unchanged.
                val envelopeRecord = d.owner as NewFriendsActivity
                NewFriendsActivity.handleApplyList(envelopeRecord, d.extra, 200, list)
            }
            else -> {
                val detail = o as EnvelopeDetail
                val d = target as BillDetailActivity
                val intent = Intent(d, RedEnvelopeDetailActivity::class.java)
                intent.putExtra("detail", detail)
                // The new-task flag is added even though the activity itself starts the intent.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                d.startActivity(intent)
            }
        }
    }

    /**
     * Mirrors onSuccess kind for kind, passing the failure code and message on with a null entity
     * or list. Kind 7 always reports 400, whatever code arrived. Unlisted kinds only show the
     * message through AppLogger.
     */
    override fun onError2(code: Int, msg: String?) {
        when (kind) {
            0 -> {
                (target as DispatchListener).onResult(code, msg)
            }
            1 -> {
                (target as ResultCallback).onUserInfoResult(code, msg, null)
            }
            2 -> {
                (target as MuteSettingCallback).onResult(code, msg)
            }
            4 -> {
                (target as ResultCallback).onListResult(null, msg, code)
            }
            5 -> {
                (target as ResultCallback).onStatusResult(code, 0, msg)
            }
            6 -> {
                (target as CallbackDispatcher).onLoginResult(code, msg, null)
            }
            7 -> {
                val d = target as MuteSettingCallback
                val envelopeRecord = d.owner as NewFriendsActivity
                NewFriendsActivity.handleApplyList(envelopeRecord, d.extra, 400, null)
            }
            else -> {
                AppLogger.showTypedMessage(2, msg)
            }
        }
    }

    /**
     * Kind 17 stores the CaptureSessionOnClosedNotCalledQuirk that j.d returns. Every other kind
     * stores field a of the AeFpsRangeLegacyQuirk, or null when j.d finds none.
     */
    constructor(j: j1_2, kind: Int) {
        this.kind = kind
        when (kind) {
            17 -> {
                target = j.d(CaptureSessionOnClosedNotCalledQuirk::class.java)
            }
            else -> {
                val c = j.d(AeFpsRangeLegacyQuirk::class.java) as AeFpsRangeLegacyQuirk?
                target = c?.a
            }
        }
    }

    /**
     * Copies the builder's listener lists, measurers and window into its PanelSwitchLayout, then
     * installs one of two keyboard-tracking paths. Kind is always 12, and hidePanelLayout relies
     * on target being this layout.
     */
    constructor(panel: PanelBuilder) {
        this.kind = 12
        val editFocusChangeListeners = panel.editFocusChangeListeners
        val keyboardStatusListeners = panel.keyboardStatusListeners
        val panelChangeListeners = panel.panelChangeListeners
        val viewClickListeners = panel.viewClickListeners
        // The builder must already hold a layout; otherwise the non-null assertion throws before
        // any field is set.
        val layout = panel.panelSwitchLayout!!
        target = layout
        layout.`setTriggerViewClickInterceptor$panel_androidx_release`(null)
        layout.`setContentScrollOutsizeEnable$panel_androidx_release`(panel.contentScrollOutsideEnable)
        layout.`setScrollMeasurers$panel_androidx_release`(panel.scrollMeasurers)
        layout.`setPanelHeightMeasurers$panel_androidx_release`(panel.panelHeightMeasurers)
        layout.c = viewClickListeners
        layout.d = panelChangeListeners
        layout.e_2 = keyboardStatusListeners
        layout.f = editFocusChangeListeners
        val window = panel.window
        layout.r = window
        val insetsHandled: Boolean
        // The insets path is taken only when layout.A is set and the decor view's insets exist
        // with a nonzero b(). Otherwise Q is set false and the global-layout path runs.
        if (layout.A) {
            val decorView = window.decorView
            val insets = h1_2.h(decorView)
            insetsHandled = insets != null && insets.a.b() != 0
        } else {
            insetsHandled = false
        }
        layout.Q = insetsHandled
        if (insetsHandled) {
            layout.r.setSoftInputMode(51)
            // The insets listener gets a fresh shared flag, starting false, and a shared offset,
            // starting at 0, that it can update across calls.
            val handled = BooleanRef()
            handled.element = false
            val offset = FloatRef()
            offset.element = 0.0f
            val insetsListener = com.effective.android.panel.view.e(layout, handled, offset)
            h1_2.r(layout.r.decorView, insetsListener)
        } else {
            val context = layout.context
            layout.C = WindowInfo(context, window)
            window.setSoftInputMode(19)
            val windowInfo = layout.C
            if (windowInfo != null) {
                val contentContainer = layout.g
                val inputActionImpl = contentContainer.getInputActionImpl()
                val fullScreen = windowInfo.fullScreen
                val width = layout.w
                // The content container gets the layout's width w, the height layout.j derives
                // from it, and the window's full-screen state.
                val height = layout.j(width)
                (inputActionImpl as InputActionImpl).applyFullScreen(width, height, fullScreen)
                layout.K = com.effective.android.panel.view.f_2(window, layout, windowInfo)
                val decorView = window.decorView
                val rootView = decorView.rootView
                // The listener is kept in layout.K and added to the root view's tree observer, and
                // L records that it was added. Nothing in this file removes it.
                rootView.viewTreeObserver.addOnGlobalLayoutListener(layout.K)
                layout.L = true
            }
        }
    }

    /**
     * Both branches open the same privacy page in a web view. Only the activity differs:
     * WKLoginActivity for kind 10, WKRegisterActivity for any other kind.
     */
    override fun onClick(v: View) {
        when (kind) {
            10 -> {
                (target as WKLoginActivity).showWebView("https://chat-app.example/privacy.html")
            }
            else -> {
                (target as WKRegisterActivity).showWebView("https://chat-app.example/privacy.html")
            }
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 26 leaves target null. Every other kind gets an ActionCallback over
            // GaloisField.smallField, which decodeInterleaved requires.
            26 -> {}
            else -> target = ActionCallback(GaloisField.smallField, 2)
        }
    }

    /**
     * Advances the page before loading, so loadMembers fetches the next page.
     */
    override fun incrementPage() {
        val activity = target as WKAllMembersActivity
        activity.page++
        activity.loadMembers()
    }

    /**
     * A new search always restarts at page 1 and stores the text before reloading. Kinds 23 and
     * the default also give the adapter the key and rebind every current row, from 0 to its data
     * size.
     */
    override fun onTextInput(text: String?) {
        when (kind) {
            22 -> {
                val activity = target as ChooseVideoCallMembersActivity
                activity.page = 1
                activity.searchKey = text
                ChooseVideoCallMembersActivity.getBinding(activity).refreshLayout.r(true)
                activity.loadMembers()
            }
            23 -> {
                val activity = target as DeleteGroupMemberActivity
                activity.page = 1
                activity.searchKey = text
                val adapter = activity.adapter
                adapter.searchKey = text
                adapter.notifyItemRangeChanged(0, adapter.data.size)
                DeleteGroupMemberActivity.getBinding(activity).refreshLayout.r(true)
                activity.loadMembers()
            }
            else -> {
                val activity = target as TransferOwnerActivity
                activity.page = 1
                activity.searchKey = text
                val adapter = activity.adapter
                adapter.searchKey = text
                adapter.notifyItemRangeChanged(0, adapter.data.size)
                TransferOwnerActivity.getBinding(activity).refreshLayout.r(true)
                activity.loadMembers()
            }
        }
    }

    /**
     * Only the first matching row changes because of the break. The delayed follow-up is posted
     * 300 ms later even when no row matches. Handler() binds to the calling thread's looper, so
     * this must run on a looper thread.
     */
    override fun onToggleCheck(uid: String?) {
        when (kind) {
            22 -> {
                val activity = target as ChooseVideoCallMembersActivity
                val size = activity.adapter.data.size
                for (i in 0 until size) {
                    // Kind 22 matches the UID ignoring case and skips rows whose isCanCheck is not
                    // 1. A checked value of 1 becomes 0, and any other value becomes 1.
                    if (activity.adapter.data[i].member.memberUID.equals(uid, ignoreCase = true)
                        && activity.adapter.data[i].isCanCheck == 1
                    ) {
                        activity.adapter.data[i].checked = if (activity.adapter.data[i].checked != 1) 1 else 0
                        val adapter = activity.adapter
                        adapter.notifyItemChanged(i, adapter.data[i])
                        break
                    }
                }
                Handler().postDelayed(DelayedTask(this, 29), 300L)
            }
            23 -> {
                val activity = target as DeleteGroupMemberActivity
                // Kind 23 removes the UID from the selection first, then clears the first row
                // whose UID matches exactly with case.
                activity.selectedUids.remove(uid)
                val size = activity.adapter.data.size
                for (i in 0 until size) {
                    if (activity.adapter.data[i].member.memberUID == uid) {
                        activity.adapter.data[i].checked = 0
                        val adapter = activity.adapter
                        adapter.notifyItemChanged(i, adapter.data[i])
                        break
                    }
                }
                Handler().postDelayed(DelayedRefresh(this, 0), 300L)
            }
            else -> {}
        }
    }

    private fun ignoreText(uid: String?) {

    }

    /**
     * Resets to page 1 and reloads the member list.
     */
    override fun setAllMembersSelected() {
        val activity = target as WKAllMembersActivity
        activity.page = 1
        activity.loadMembers()
    }

    /**
     * Runs error correction over the codewords at [offset]; mode 0 uses every codeword,
     * any other mode only every second one, starting at index mode - 1.
     */
    @Throws(ChecksumException::class)
    fun decodeInterleaved(
        bytes: ByteArray, offset: Int, length: Int,
        errorCount: Int, mode: Int
    ): Int {
        // Worked example with length 4, errorCount 2 and mode 2: total is 6 and data has 3 slots.
        // Indices 1, 3 and 5 fill data[0..2], and decode gets an error count of 1. Only indices 1
        // and 3, below length, are written back into data[0] and data[1].
        val total = length + errorCount
        val divisor = if (mode == 0) 1 else 2
        val data = IntArray(total / divisor)
        for (i in 0 until total) {
            if (mode == 0 || i % 2 == mode - 1) {
                // Masking with 0xFF keeps each codeword in 0..255, so negative bytes are not
                // sign-extended.
                data[i / divisor] = bytes[i + offset].toInt() and 0xFF
            }
        }
        val dataSize: Int
        try {
            dataSize = (target as ActionCallback).decode(errorCount / divisor, data)
        } catch (ignored: ReedSolomonException) {
            // Any ReedSolomonException from the ActionCallback is replaced by zxing's shared
            // checksum exception, so callers see only ChecksumException.
            throw ChecksumException.getChecksumInstance()
        }
        // Only the first length positions are copied back; the trailing errorCount positions in
        // bytes are left as they were.
        for (i in 0 until length) {
            if (mode == 0 || i % 2 == mode - 1) {
                bytes[i + offset] = data[i / divisor].toByte()
            }
        }
        return dataSize
    }

    /**
     * Requires target to be an ActionCallback whose host is a PerfectUserInfoActivity. On code 200
     * it reloads the current user's avatar into the avatar image and hides the upload hint; on any
     * other code it shows the message as a toast.
     */
    override fun onResult(code: Int, msg: String?) {
        val d = target as ActionCallback
        if (code == 200) {
            val networkDefaultListener: MediaSupportHelper = ListenerHolder.DEFAULT_LISTENER
            val imageViewer = d.host as PerfectUserInfoActivity
            val uid = AppConfig.getUid()
            val activity = d.host as PerfectUserInfoActivity
            val avatarImage = PerfectUserInfoActivity.getBinding(activity).avatarLayout.avatarImage
            MediaSupportHelper.loadImageInto(imageViewer, AppConfig.getAvatarUrl(uid, 1), avatarImage)
            PerfectUserInfoActivity.bindingOf(activity)
                .uploadHintView
                .visibility = View.GONE
        } else {
            val wkBaseActivity: WKBaseActivity<*> = d.host as PerfectUserInfoActivity
            wkBaseActivity.showToast(msg)
        }
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Kind 27 gives the button's measured height; every other kind forwards to the r target.
     */
    override fun getHeight(): Int {
        return when (kind) {
            27 -> {
                (target as ExtendedFloatingActionButton).measuredHeight
            }
            else -> {
                (target as r).height
            }
        }
    }

    /**
     * On code 200, there are three outcomes in order. With no pay password set, it opens
     * PayPwdActivity in non-modify mode. If the rounded amount exceeds account_count, it shows the
     * insufficient-balance text. Otherwise it opens the envelope dialog with a PayConfirmCallback
     * holding this dispatcher and the amount.
     */
    override fun onPasswordVerified(code: Int, msg: String?, userInfo: UserInfo) {
        val activity = this.target as SingleSendActivity
        if (code == 200) {
            // The amount is scaled by 100 and taken to the nearest cent: 0.5 becomes 50, and 0.29
            // (28.999... cents as a double) becomes 29.
            val amountValue = Math.round(SingleSendActivity.parseAmount(
                activity.wkVBinding.firstInput.text.toString()
            ) * 100.0).toInt()
            if (!userInfo.password_new_set) {
                AppLogger.showMessage(activity.getString(R.string.no_pay_pwd))
                activity.loadingPopup.d()
                val payPwd = Intent(activity, PayPwdActivity::class.java)
                payPwd.putExtra("modify", false)
                activity.startActivity(payPwd)
            } else if (amountValue > userInfo.account_count) {
                activity.wkVBinding.titleView.visibility = View.VISIBLE
                activity.wkVBinding.titleView.setText(R.string.red_envelope_wallet_amount_not_enough)
                activity.loadingPopup.d()
            } else {
                activity.wkVBinding.titleView.visibility = View.GONE
                EnvelopeDialogLauncher.show(
                    activity,
                    activity.getString(R.string.normal_red_envelope),
                    activity.wkVBinding.secondInput.text.toString(),
                    PayConfirmCallback(this, amountValue)
                )
            }
        } else {
            activity.loadingPopup.d()
            activity.showToast(msg)
        }
    }

    companion object {
        @JvmStatic
        fun fromCharacteristics(characteristics: j_2): EventDispatcher {
            val sdk = Build.VERSION.SDK_INT
            var dispatcher: EventDispatcher? = null
            if (sdk >= 33) {
                val profiles = characteristics.a(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES)
                if (profiles != null) {
                    androidx.core.util.d_2.g(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdk >= 33
                    )
                    dispatcher = EventDispatcher(DynamicRangesApi33(profiles), 8)
                }
            }
            return dispatcher ?: DynamicRangesBase.DEFAULT
        }

        @JvmStatic
        fun makeSceneTransition(
            activity: f0,
            vararg sharedElements: androidx.core.util.b_2<View, String>
        ): EventDispatcher {
            // Each shared element's a and b are copied into a platform Pair in the same order. An
            // empty vararg gives an empty array.
            val pairs = arrayOfNulls<Pair<View, String>>(sharedElements.size)
            for (i in sharedElements.indices) {
                val sharedElement = sharedElements[i]
                pairs[i] = Pair.create(
                    sharedElement.a,
                    sharedElement.b
                )
            }
            return EventDispatcher(SceneTransitionHelper.create(activity, *pairs), 20)
        }

        @JvmStatic
        fun wrapImage(image: w0_2?): n1_2? {
            // A null image gives null. Otherwise the size comes from image.b() and image.height,
            // and the info snapshot is built with a null first argument and image.L().b().
            return if (image == null) {
                null
            } else n1_2(image, Size(image.b(), image.height), ImageInfoWrapper(ImageInfoSnapshot(null, x1_2.b, image.L().b())))
        }

        @JvmStatic
        fun hidePanelLayout(b: EventDispatcher) {
            (b.target as PanelSwitchLayout).o(false)
        }
    }
}
