/*
 * Routes many unrelated callbacks through one class. Each instance pairs a target object with an
 * integer type, and whichever interface method the caller invokes casts the target, and usually
 * its argument, to the class that branch expects. invoke updates playback statistics or notifies
 * player listeners, and onActivityResult handles avatar, crop and file-chooser results. The
 * remaining overrides each forward to a single target. The branches cast without checking, so the
 * type given at construction must match the target's real class, or a ClassCastException is thrown
 * when the callback fires.
 */
package app.scanner

import analytics.PlaybackEventInfo
import analytics.PlaybackListener
import analytics.PlaybackStatsTracker
import android.net.Uri
import android.util.Log
import android.view.Display
import android.view.View
import android.webkit.ValueCallback
import androidx.activity.result.b_2
import androidx.camera.core.d1_2
import androidx.camera.core.impl.t0_2
import androidx.camera.core.impl.u0_2
import androidx.core.view.b0_2
import androidx.core.view.r2_2
import avatar.AvatarUploadListener
import com.canhub.cropper.CropImageActivity
import com.chat.base.config.AppConfig
import com.chat.base.entity.PopupMenuItem
import com.chat.uikit.chat.FileDetailActivity
import com.chat.uikit.user.MyHeadPortraitActivity
import com.chat.uikit.user.MyInfoActivity
import com.chat.uikit.user.UpdateUserInfoActivity
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.r1_2
import com.google.android.exoplayer2.z0_2
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.lorvevan.wukongim.entity.WKChannel
import com.lorvevan.wukongim.interfaces.IChannelInfoListener
import com.lorvevan.wukongim.manager.BaseManager
import com.lorvevan.wukongim.manager.ChannelManager
import com.lorvevan.wukongim.manager.RobotManager
import crop.CropActivityHolder
import decoder.DecoderStats
import filetask.FileTask
import filetask.FileTaskManager
import io.reactivex.rxjava3.functions.Consumer
import java.io.IOException
import keyboard.KeyboardHeightListener
import menu.MenuItemProvider
import metadata.MetadataBundle
import picker.ImagePickLauncher
import source.LoadDataInfo
import source.LoadEvent
import subtitle.SubtitleCues
import support.TextureFrameSource
import trackselection.TrackSelectionState
import upload.UploadHelper
import usermodel.UserModelHolder
import userinfo.UpdateResultCallback
import util.ListenerEvent
import util.Logger
import video.FrameReleaseTimer
import viewcommand.ViewCommand
import webview.FileChooserHolder

class CallbackDispatcher(val target: Any?, val type: Int) :
        MenuItemProvider,
    androidx.activity.result.c_2,
    UpdateResultCallback,
    t0_2,
    Consumer<Any>,
    b0_2,
    ListenerEvent,
    ViewCommand,
    IChannelInfoListener,
    BaseManager.ICheckThreadBack,
    androidx.concurrent.futures.i_2 {
    /**
     * Each secondary constructor discards the event info. This one keeps only the object it is
     * given and the caller's type.
     */
    constructor(eventInfo: PlaybackEventInfo?, o: Any?, type: Int) : this(o, type)
    /**
     * Only the load data survives as target, with type 8, so invoke later copies its data type
     * onto the tracker. The load event, the error and the canceled flag are ignored.
     */
    constructor(eventInfo: PlaybackEventInfo?, loadEvent: LoadEvent?, d: LoadDataInfo?, error: IOException?, canceled: Boolean) : this(d, 8)
    /**
     * Keeps the object as target with type 11 and drops the long value.
     */
    constructor(eventInfo: PlaybackEventInfo?, d: Any?, value: Long) : this(d, 11)
    /**
     * o is the receiver to update and target is the payload. Types 8 to 10 write into a
     * PlaybackStatsTracker, while 15 to 18 and every unmatched type cast o to r1_2.
     */
    override fun invoke(o: Any?) {
        when (type) {
            8 -> {
                (o as PlaybackStatsTracker).loadDataType = (target as LoadDataInfo).dataType
            }
            9 -> {
                (o as PlaybackStatsTracker).playbackError = target as PlaybackException?
            }
            10 -> {
                val tracker = o as PlaybackStatsTracker
                val stats = target as DecoderStats
                // Both counters add the decoder's totals instead of replacing them. A tracker
                // holding 3 dropped buffers that receives stats with 2 ends up at 5.
                tracker.droppedBuffers = tracker.droppedBuffers + stats.droppedBuffers
                tracker.renderedBuffers += stats.renderedBuffers
            }
            11 -> {
                o as PlaybackListener
            }
            15 -> (o as r1_2).l(target as z0_2?)
            16 -> (o as r1_2).c(target as TrackSelectionState?)
            17 -> (o as r1_2).B(target as SubtitleCues?)
            18 -> (o as r1_2).l((target as com.google.android.exoplayer2.x).c.a0)
            else -> (o as r1_2).x(target as MetadataBundle?)
        }
    }
    /**
     * Parks the completer on the frame source so that a later frame can complete it. The returned
     * string is a fixed label, not the frame.
     */
    override fun g(completer: androidx.concurrent.futures.h_2?): Any {
        (target as TextureFrameSource).nextFrameCompleter.set(completer)
        return "textureViewImpl_waitForNextFrame"
    }
    override fun onMainThread() {
        RobotManager.a(target as RobotManager?)
    }
    override fun onActivityResult(
        o: Any?
    ) {
        when (type) {
            1 -> {
                val result = o as b_2
                val activity = target as MyHeadPortraitActivity
                // -1 is Activity.RESULT_OK. A cancelled pick, or a result without an intent,
                // uploads nothing.
                if (result.resultCode == -1 && result.data != null) {
                    val path = result.data.getStringExtra("path")
                    val entity = AppConfig.getUserInfo()
                    val model = UserModelHolder.instance
                    val uid = entity.uid
                    val listener = AvatarUploadListener(activity)
                    val baseUrl = AppConfig.baseUrl
                    val userId = AppConfig.getUserId()
                    // The millisecond timestamp makes every upload URL distinct, for example
                    // users/42/avatar?uuid=1700000000000, so no cached response is reused.
                    val url = baseUrl + "users/" + userId + "/avatar?uuid=" + System.currentTimeMillis()
                    UploadHelper.instance.uploadFile(
                        url, path, "avatar", -1, path,
                        top.zibin.luban.io.a_2(model, 3, uid, listener)
                    )
                }
            }
            2 -> MyInfoActivity.handleAvatarResult(
                target as MyInfoActivity?,
                o as b_2?
            )
            14 -> {
                val result = o as b_2
                val launcher = target as ImagePickLauncher
                val resultCode = result.resultCode
                val activity = (launcher.host as CropActivityHolder).activity as CropImageActivity
                if (resultCode == -1) {
                    val data = result.data
                    var uri: Uri? = data?.data
                    // Fall back to the camera output uri when the result carries none
                    if (uri == null) {
                        uri = launcher.cameraUri as Uri?
                    }
                    // With no uri in either place, the activity takes the same v() path as a
                    // non-OK result.
                    if (uri == null) {
                        activity.v()
                    } else {
                        // The uri is stored on the activity before loading starts. If e is null,
                        // the uri is kept but nothing loads.
                        activity.c = uri
                        activity.e?.setImageUriAsync(uri)
                    }
                } else {
                    activity.v()
                }
            }
            else -> {
                val result = o as b_2
                Log.d(
                    "FixedFloatHelper",
                    "ActivityResultLauncher: \u7ed3\u679c\u8fd4\u56de\uff0cresultCode=" + result.resultCode
                )
                val resultCode = result.resultCode
                val data = result.data
                // Without a pending WebView callback there is nothing to answer, so the result is
                // only logged.
                if (FileChooserHolder.state.uploadCallback == null) {
                    Log.d(
                        "FixedFloatHelper",
                        "onActivityResultAboveL: mUploadCallbackAboveL \u4e3a\u7a7a\uff0c\u76f4\u63a5\u8fd4\u56de\u3002"
                    )
                } else {
                    var uris: Array<Uri?>?
                    if (resultCode == -1 && data != null) {
                        val dataString = data.dataString
                        val clipData = data.clipData
                        // A multi-selection arrives as clipData, and each clip item fills one slot
                        // of the array in order.
                        if (clipData != null) {
                            uris = arrayOfNulls(clipData.itemCount)
                            for (i in 0 until clipData.itemCount) {
                                uris[i] = clipData.getItemAt(i).uri
                            }
                        } else {
                            uris = null
                        }
                        // A non-null dataString replaces any clipData array, so the result is then
                        // always a one-element array.
                        if (dataString != null) {
                            uris = arrayOf<Uri?>(Uri.parse(dataString))
                        }
                    } else {
                        uris = null
                    }
                    com.google.common.base.c_2.v(
                        StringBuilder("onActivityResultAboveL: results== "),
                        uris?.size ?: 0,
                        "FixedFloatHelper"
                    )
                    val state = FileChooserHolder.state
                    (state.uploadCallback as ValueCallback<Array<Uri?>?>).onReceiveValue(uris)
                    state.uploadCallback = null
                }
            }
        }
    }
    override fun onResult(channel: WKChannel?) {
        ChannelManager.b(target as ChannelManager?, channel)
    }
    override fun getItem(o: Any?): Any? {
        return target as PopupMenuItem?
    }
    /**
     * Takes the larger bottom value of the two insets read from r, so 48 and 300 report 300 as the
     * keyboard height. Returning r unchanged lets the insets keep propagating to other views.
     */
    override fun p(o: View, r: r2_2): r2_2 {
        val impl = r.a
        val first = impl.f(2)
        val second = impl.f(16)
        val max = Math.max(first.bottom, second.bottom)
        (target as KeyboardHeightListener).onHeightChanged(max)
        return r
    }
    fun onDisplayChanged(display: Display?) {
        val timer = target as FrameReleaseTimer
        if (display != null) {
            // At 60 Hz the interval is 1E09 / 60, or 16666666 ns. The offset is 80 percent of that
            // in integer math: 16666666 * 80 / 100 = 13333332 ns.
            timer.refreshIntervalNs = (1E09 / display.refreshRate).toLong()
            timer.vsyncOffsetNs = timer.refreshIntervalNs * 80L / 100L
        } else {
            Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // With no display, both fields get the same fixed negative value instead of a computed
            // interval.
            timer.refreshIntervalNs = -9223372036854775807L
            timer.vsyncOffsetNs = -9223372036854775807L
        }
    }
    override fun onResult(i: Int, s: String?) {
        UpdateUserInfoActivity.handleUpdateResult(target as UpdateUserInfoActivity?, i, s)
    }
    override fun d(proxy: u0_2) {
        (target as d1_2)
        // The counter is incremented while holding the lock on target.c, and only then is the
        // proxy handed on.
        synchronized(target.c) { target.e++ }
        target.h(proxy)
    }
    override fun perform(view: View?): Boolean {
        return (target as BottomSheetDragHandleView).a()
    }
    /**
     * Every registered listener is cast to FileDetailActivity, so a listener of any other class
     * makes this throw partway through the loop.
     */
    override fun accept(o: Any) {
        (o as FileTask)
        val list = (target as FileTaskManager).listeners
        for (listener in list) {
            (listener as FileDetailActivity).onDownloadStatusChanged(o)
        }
    }
}
