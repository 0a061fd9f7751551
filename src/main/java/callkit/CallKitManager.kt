/*
 * Tracks one call at a time through an integer state (0 to 4, named by stateName) plus room id,
 * call type and peer user, and drives an incoming-call floating window from it.
 * checkShowIncomingWindow builds and shows the window only in state 2 and only outside the
 * activities in callActivities; acceptIncoming moves state 2 to 3 and removes the window and
 * timeout task. cancelCall, onCallEnd and resetIfNotIdle all go through resetCallState, which
 * clears room, window, users and timeout and returns to 0. loadAvatar and acquireWakeLock do
 * nothing while avatarLoader or engineHolder is null.
 */
package callkit

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.c_2
import androidx.camera.core.impl.utils.e
import androidx.window.embedding.d1_2
import androidx.window.embedding.f0
import androidx.window.embedding.s0_2
import app.camera.CallEngineHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chat.base.config.AppConfig
import com.norravo.call.R
import com.norravo.call.activity.CallActivity
import app.welroro.IncomingWelroRoWindow
import app.welroro.IncomingCallListener
import user.CallUserInfo
import room.CallRoom
import rtc.AvatarLoader
import app.media.RtcCallEngine
import rtcengine.RtcEngine
import task.CallTimeoutTask
import app.menu.DisplayUtils

open class CallKitManager() {

    // ---- 用户信息 ----
    @JvmField
    var localUser: CallUserInfo? = null
    /**
     * Cleared together with peerUser by resetCallState.
     */
    var remoteUser: CallUserInfo? = null

    // ---- 通话状态 ----
    @JvmField
    var callState: Int = 0



    var activity: Activity? = null

    // ---- 房间 & 类型 ----
    var currentRoomId: String? = null
    /**
     * 1 selects the voice tip and accept icon in the incoming window, any other value the video
     * ones; resetCallState sets it back to 1.
     */
    var callType: Int = 1

    // ---- 悬浮窗 ----
    var incomingWindow: IncomingWelroRoWindow? = null

    // ---- 通话禁止显示悬浮窗的Activity ----
    val callActivities = HashSet<Class<*>>()

    /**
     * Removed from mainHandler and set to null on accept or reset, so a pending timeout cannot run
     * after either.
     */
    var timeoutTask: CallTimeoutTask? = null

    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    val listeners = ArrayList<Any?>()

    /**
     * Must be non-null whenever checkShowIncomingWindow runs in state 2, because it is read there
     * with !!.
     */
    @JvmField
    var peerUser: CallUserInfo? = null

    @JvmField
    var engineHolder: RtcCallEngine? = null
    /**
     * Only tested for null by loadAvatar, which loads nothing while it is unset.
     */
    var avatarLoader: AvatarLoader? = null
    var callRoom: CallRoom? = null

    init {
        // Registering CallActivity keeps the floating window from being shown over that screen.
        callActivities.add(CallActivity::class.java)
    }

    // ---- 状态管理 ----
    fun setCallState(state: Int) {
        // The message is built from the old value before assignment, so a 2 to 3 change reads
        // INCOMING -> CONNECTING.
        c_2.l("CallState: ${stateName(callState)} -> ${stateName(state)}")
        callState = state
    }





    // ---- 接听 ----
    fun acceptIncoming() {
        if (callState != 2) {
            c_2.l("当前不是来电状态，忽略 acceptIncoming")
            return
        }
        c_2.l("用户接听来电")
        setCallState(3)
        // Removing the pending Runnable stops the timeout from running after the user has
        // answered.
        timeoutTask?.let {
            mainHandler.removeCallbacks(it)
            timeoutTask = null
        }
        incomingWindow?.cancel()
        incomingWindow = null
        e.y()
    }

    /** 取消通话 */
    fun cancelCall(roomId: String?) {
        c_2.l("cancelCall roomId=$roomId currentRoomId=$currentRoomId currentState=${stateName(callState)}")
        if (callState == 0) {
            c_2.l("cancelCall 当前没有通话，忽略")
            return
        }
        // TextUtils.equals treats two nulls as equal, so a null roomId matches when no room id is
        // stored.
        if (!TextUtils.equals(roomId, currentRoomId)) {
            c_2.l("cancelCall 非当前通话，忽略 roomId=$roomId currentRoomId=$currentRoomId")
            return
        }
        // State is reset before listeners are told, so each onCallReset already sees state 0.
        resetCallState()
        // 通知所有监听方通话已取消
        for (listener in CallEngineHolder.instance.listeners) {
            (listener as app.camera.CallListener).onCallReset()
        }
    }

    fun checkShowIncomingWindow(activity: Activity?) {
        c_2.l("checkShowIncomingWindow callState=${stateName(callState)}")
        if (callState != 2) return
        // A null activity passes this check and reaches window creation.
        if (activity != null && callActivities.contains(activity.javaClass)) {
            c_2.l("当前页面禁止显示来电悬浮窗")
            return
        }
        incomingWindow?.cancel()
        val mode = callType
        val roomId = currentRoomId
        // Peer user and avatar loading go through the shared CallKitManagerHolder.instance, not
        // through this object's fields.
        val manager = CallKitManagerHolder.instance
        val callUserInfo: CallUserInfo = manager.peerUser!!
        val window = IncomingWelroRoWindow(activity)
        window.setContentLayout(R.layout.window_in_coming_call)
        window.roomId = roomId
        window.mode = mode
        val avatarView = window.findViewById(R.id.avatarView) as ImageView
        val nameTv = window.findViewById(R.id.callerNameTv) as TextView
        val tipTv = window.findViewById(R.id.callTipTv) as TextView
        val acceptIv = window.findViewById(R.id.acceptIv) as ImageView
        nameTv.text = callUserInfo.userName
        if (mode == 1) {
            tipTv.text = activity!!.getString(R.string.call_kit_invitation_tip, activity.getString(R.string.call_kit_voice_call))
            acceptIv.setImageResource(R.drawable.call_kit_selector_voice_accept)
        } else {
            tipTv.text = activity!!.getString(R.string.call_kit_invitation_tip, activity.getString(R.string.call_kit_video_call))
            acceptIv.setImageResource(R.drawable.call_kit_selector_video_accept)
        }
        manager.loadAvatar(avatarView, callUserInfo.avatarUrl, callUserInfo.userId)
        // The window handles clicks for reject, accept and the whole layout itself.
        window.findViewById(R.id.rejectIv).setOnClickListener(window)
        window.findViewById(R.id.acceptIv).setOnClickListener(window)
        window.findViewById(R.id.incomingLayout).setOnClickListener(window)
        val listener = IncomingCallListener(window, mode)
        window.listener = listener
        // Added to the same CallEngineHolder listener list that cancelCall iterates.
        CallEngineHolder.instance.listeners.add(listener)
        // 适配折叠屏
        if (DisplayUtils.isFoldable()) {
            val applicationContext = activity.applicationContext
            val embeddingBackend = f0.a(applicationContext)
            if ((embeddingBackend as s0_2).g.value != d1_2.b) {
                window.setPosition(0f, 0.01f, Gravity.START or Gravity.TOP)
            } else {
                window.setPosition(0f, 0.01f, Gravity.START or Gravity.TOP)
            }
        } else {
            // Non-foldable screens use a vertical offset of 0.05 instead of 0.01.
            window.setPosition(0f, 0.05f, Gravity.START or Gravity.TOP)
        }
        // Kept so acceptIncoming, resetCallState or the next call can cancel it.
        incomingWindow = window
        window.show()
    }

    /**
     * Also runs the room logout in state 0, since it does not check the current state; state is
     * set to 0 only after room id, call type and both users are cleared.
     */
    fun resetCallState() {
        c_2.l("resetCallState 当前状态=${stateName(callState)}")
        timeoutTask?.let {
            mainHandler.removeCallbacks(it)
            timeoutTask = null
        }
        e.y()
        CallEngineHolder.instance.logoutRoom(false)
        incomingWindow?.cancel()
        incomingWindow = null
        currentRoomId = null
        callType = 1
        remoteUser = null
        peerUser = null
        setCallState(0)
    }







    /**
     * Tests the passed state, not callState, so a caller can reset based on a value it captured
     * earlier.
     */
    fun resetIfNotIdle(state: Int) {
        if (state != 0) {
            resetCallState()
        }
    }

    fun onCallEnd(duration: Long) {
        // Computed before resetCallState, which nulls peerUser; afterwards the check would always
        // be false.
        val isSender = localUser != null && peerUser != null && TextUtils.equals(localUser!!.userId, peerUser!!.userId)
        c_2.l("CallKitManager onCallEnd 通话时长=$duration")
        resetCallState()
        engineHolder?.let {
            if (isSender) {
                Log.d("RTCLogger", "onCallEnd: 通话时长：$duration")
                // Long.toInt keeps the low 32 bits, so a duration above Int.MAX_VALUE wraps.
                it.engine.reportCallEnd(duration.toInt(), "CALL_ENDED")
            }
        }
    }

    /**
     * A null or empty url loads nothing; a url not starting with "http", such as "/img/1.png", is
     * replaced by AppConfig.getAvatarUrl(userId).
     */
    fun loadAvatar(avatarView: ImageView, avatarUrl: String?, userId: String?) {
        if (avatarLoader != null) {
            Log.e("RTCLogger", "avatarUrl=$avatarUrl, userId=$userId")
            var url = avatarUrl
            if (!TextUtils.isEmpty(url)) {
                // 非完整地址时按用户 id 取头像地址
                if (!url!!.startsWith("http")) {
                    url = AppConfig.getAvatarUrl(userId)
                }
                val context = avatarView.context
                // Glide.with rejects a destroyed Activity, so the load is skipped instead.
                if (!RtcEngine.isContextAlive(context)) {
                    Log.w("RTCLogger", "Activity/Context is destroyed or finishing, skip Glide load.")
                } else {
                    // Corners are rounded by 12dp converted to pixels.
                    val options = RequestOptions().transform(RoundedCorners(DisplayUtils.dp2px(12f)))
                    Glide.with(context).load(url).apply(options).into(avatarView)
                }
            }
        }
    }

    /**
     * Locks on engine so the lazy creation and acquisition of engine.wakeLock are not interleaved
     * with other code synchronizing on the same engine; exceptions are logged and swallowed.
     */
    fun acquireWakeLock() {
        val holder = engineHolder
        if (holder != null) {
            Log.d("RTCLogger", "onCallBegin: -----")
            val engine = holder.engine
            synchronized(engine) {
                val context: Context? = engine.application
                if (context != null) {
                    try {
                        if (engine.wakeLock == null) {
                            val powerManager = context.getSystemService("power") as PowerManager?
                            if (powerManager != null) {
                                // 屏幕高亮唤醒锁，释放后保持亮屏一段时间
                                val lock = powerManager.newWakeLock(536870922, "RTCEngine:CallWakeLock")
                                engine.wakeLock = lock
                                // Without reference counting, one release frees the lock however
                                // many times it was acquired.
                                lock.setReferenceCounted(false)
                            }
                        }
                        val wakeLock = engine.wakeLock
                        // The isHeld check keeps repeated calls from acquiring again.
                        if (wakeLock != null && !wakeLock.isHeld) {
                            wakeLock.acquire()
                            Log.d("RTCEngine", ">>> 全局 WakeLock 已开启 (悬浮窗/后台/前台均保持屏幕常亮) <<<")
                        }
                    } catch (exception: Exception) {
                        Log.e("RTCEngine", "acquireWakeLock 异常: " + exception.message)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun stateName(state: Int): String {
            // Values outside 0 to 4, such as 7, map to UNKNOWN.
            return when (state) {
                0 -> "IDLE"
                1 -> "OUTGOING"
                2 -> "INCOMING"
                3 -> "CONNECTING"
                4 -> "CONNECTED"
                else -> "UNKNOWN"
            }
        }
    }
}
