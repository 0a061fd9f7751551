/*
 * Runs one of many deferred actions chosen by an integer code, so a single Runnable type can be
 * posted to a thread or executor for many unrelated targets. The constructor pairs a target object
 * with kind. run() switches on kind, casts target to the type that branch expects and calls into
 * it. Most branches make one call. A few hold more logic: tearing down a surface, finishing an
 * emoji font load, sending lifecycle events, restyling a popup field and pruning report files. Any
 * kind outside 0 to 28 falls to the last branch.
 */
package app.callback

import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.os.Trace
import android.util.JsonReader

import androidx.camera.camera2.internal.b0_2
import androidx.camera.camera2.internal.compat.p_2
import androidx.camera.core.j1_2
import androidx.camera.core.o0_2
import androidx.concurrent.futures.k_2
import androidx.emoji2.text.a0_2
import androidx.emoji2.text.j_2
import androidx.emoji2.text.w_2
import androidx.emoji2.text.y_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.m0_2

import com.bugsnag.android.ndk.NativeBridge
import com.bugsnag.android.ndk.c_2
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.luck.picture.lib.widget.TitleBar
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.lorvevan.wukongim.interfaces.IAllConversations
import com.lorvevan.wukongim.interfaces.IGetOrSyncHistoryMsgBack
import com.lorvevan.wukongim.manager.BaseManager
import com.lorvevan.wukongim.manager.ConversationManager
import com.lorvevan.wukongim.message.timer.HeartbeatManager
import com.lorvevan.wukongim.message.timer.NetworkChecker

import app.rx.RxSession
import app.chat.MultiCallback
import app.rx.HelperAdapter
import drawable.DrawableFactory
import markers.Action
import overlay.FloatWindow
import theme.ColorRes
import typeface.BufferUtils
import typeface.TypefaceLoader

/**
 * kind must match the runtime type of target for its branch. A mismatch makes the cast in run()
 * throw ClassCastException when the runnable executes, not when it is built. Both values are fixed
 * at construction, so one instance always performs the same action.
 */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable  {
    override fun run() {
        // Branch order has no effect because each kind is tested for equality. The branch for 28
        // comes first but only runs when kind is 28.
        when (kind) {
            28->{

                val obj = target as SphericalGLSurfaceView
                val sphericalSurfaceView: SphericalGLSurfaceView = obj
                // s is read into a local before the field is nulled below, so the release further
                // down still reaches the surface that was current when run() started.
                val surface = sphericalSurfaceView.s
                // Only when a surface existed is each entry of c given null through c.L1, so those
                // entries drop their reference before the surface itself is released.
                if (surface != null) {
                    val it = sphericalSurfaceView.c.iterator()
                    while (it.hasNext()) {
                        (it.next() as com.google.android.exoplayer2.x).c.L1(null)
                    }
                }
                // Both releases use safe calls, so a null r or s is skipped. Afterwards both
                // fields are set to null, so a second run finds nothing to release.
                sphericalSurfaceView.r?.release()
                surface?.release()
                sphericalSurfaceView.r = null
                sphericalSurfaceView.s = null


            }
            0-> {
                val obj = this.target as PendingTask
                val pendingTask = obj
                // ready is set before process() is called, so the flag is already true for the
                // whole of that call.
                pendingTask.ready = true
                pendingTask.process()
            }
            1-> {
                val obj = this.target as OutputHolder
                // outputs may be null, in which case nothing is closed. Only the values of the
                // entries are closed; the keys are ignored.
                val outputs = obj.outputs
                outputs?.forEach { (_, edge) ->
                    edge.close()
                }
            }
            2-> {
                val obj = this.target as p_2
                obj.b.onCameraAccessPrioritiesChanged()
            }
            3->{
                val obj = this.target as o0_2
                val imageCaptureNode = obj
                synchronized(imageCaptureNode.H) {
                    imageCaptureNode.J = null
                    val sessionConfig = imageCaptureNode.I
                    if (sessionConfig != null) {
                        imageCaptureNode.I = null
                        imageCaptureNode.f(sessionConfig)
                    }
                }
            }
            4->{
                val obj = this.target as j1_2
                (obj).o()

            }
            5->{
                val obj = this.target as androidx.camera.camera2.internal.a0_2
                obj.a()
            }
            6->{
                val obj = this.target as b0_2
                obj.a()
            }
            7->{
                val obj = this.target as k_2
                obj.cancel(true)
            }
            8->{
                (this.target as j_2).a.onInitialized()
            }
            9->{

                val obj = this.target as w_2
                val fontRequestEmojiCompatConfig = obj
                synchronized(fontRequestEmojiCompatConfig.d) {
                    // When h is null, this return leaves run() entirely, not just the block,
                    // because synchronized is an inline function. No font work happens then.
                    if (fontRequestEmojiCompatConfig.h == null) {
                        return
                    }
                }
                try {
                    val result = fontRequestEmojiCompatConfig.c()
                    if (result.resultCode == 2) {
                        synchronized(fontRequestEmojiCompatConfig.d) {
                        }
                    }
                    // Any nonzero resultCode becomes a RuntimeException that the catch below turns
                    // into a call to h.p, so this failure ends the same way as a loading failure.
                    if (result.resultCode != 0) {
                        throw RuntimeException(
                            "fetchFonts result is not OK. (" + result.resultCode + ")"
                        )
                    }
                    // Two trace sections are nested here, and each finally closes its own section.
                    // This keeps begin and end balanced even when loading the typeface or buffer
                    // throws.
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                    val metadata: a0_2 = try {
                        val typeface = TypefaceLoader.impl.createFromFontInfo(
                            fontRequestEmojiCompatConfig.a, arrayOf(result), 0
                        )
                        val buffer = BufferUtils.mmap(fontRequestEmojiCompatConfig.a, result.uri)
                        // A null from either loader is treated as a failure and goes through the
                        // same catch path as a bad resultCode.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        Trace.beginSection("EmojiCompat.MetadataRepo.create")
                        try {
                            a0_2(typeface, y_2.a(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // h is checked again under the lock because it may have become null while the
                    // font was loaded outside it.
                    synchronized(fontRequestEmojiCompatConfig.d) {
                        if (fontRequestEmojiCompatConfig.h != null) {
                            fontRequestEmojiCompatConfig.h?.q(metadata)
                        }
                    }
                    // b() is reached on the success path here and on the failure path in the
                    // catch, after the matching callback on h.
                    fontRequestEmojiCompatConfig.b()
                } catch (throwable: Throwable) {
                    synchronized(fontRequestEmojiCompatConfig.d) {
                        if (fontRequestEmojiCompatConfig.h != null) {
                            fontRequestEmojiCompatConfig.h?.p(throwable)
                        }
                    }
                    fontRequestEmojiCompatConfig.b()
                }
            }
            10->{
                val obj = this.target as m0_2
                val activityLifecycleCounter = obj
                val pauseCount = activityLifecycleCounter.d
                val lifecycleRegistry = activityLifecycleCounter.p
                // Worked example: with d at 0 and c at 0, e is set true and ON_PAUSE is sent. The
                // second check then passes at once, so ON_STOP follows and f becomes true. With d
                // at 1, ON_STOP is sent only if e was already true from an earlier run.
                if (pauseCount == 0) {
                    activityLifecycleCounter.e = true
                    lifecycleRegistry.e(Lifecycle.Event.ON_PAUSE)
                }
                if (activityLifecycleCounter.c == 0 && activityLifecycleCounter.e) {
                    lifecycleRegistry.e(Lifecycle.Event.ON_STOP)
                    activityLifecycleCounter.f = true
                }
            }
            11->{
                val obj = this.target as RxSession
                val rxSession = obj
                // updateSystemUi receives the content view, the value 1028 and a HelperAdapter
                // built with 17. The panel is refreshed only after that call returns.
                rxSession.updateSystemUi(rxSession.contentView(), 1028,
                    HelperAdapter( 17))
                rxSession.panel.refresh()
            }
            12->{
                val obj = this.target as InputConfirmPopupView
                val popupView = obj
                // A width of zero means O has not been measured yet, so no background is built.
                // Both drawables are sized from that width.
                if (popupView.O.measuredWidth > 0) {
                    val normalDrawable = DrawableFactory.createDrawable(
                        popupView.context,
                        popupView.O.measuredWidth,
                        Color.parseColor("#888888")
                    )
                    val focusDrawable = DrawableFactory.createDrawable(
                        popupView.context,
                        popupView.O.measuredWidth,
                        ColorRes.primary
                    )
                    // The focused state is added before the empty state set. A StateListDrawable
                    // uses the first matching entry, and an empty set matches every state, so in
                    // the reverse order the focus colour would never show.
                    popupView.O.setBackgroundDrawable(StateListDrawable().apply {
                        addState(intArrayOf(android.R.attr.state_focused), focusDrawable)
                        addState(intArrayOf(), normalDrawable)
                    })
                }
            }
            13->{
                val obj = this.target as Action
                obj.invoke()
            }
            14->{
                val obj = this.target as c_2
                val reportCleaner = obj
                // c is invoked once per run, and the same validator is used for every file in the
                // listing.
                val validator = reportCleaner.c.invoke()
                // listFiles returns null when b is not a readable directory. The loop is then
                // skipped and no file is touched.
                val files = reportCleaner.b.listFiles()
                if (files != null) {
                    for (file in files) {
                        // Files that are not event JSON are always deleted; unreadable ones go to the callback
                        val shouldDelete =
                            if (file.name.endsWith(".json") && !file.name.endsWith(".static_data.json")) {
                                // A name such as report.static_data.json also ends with .json, so
                                // the second test is what sends it to deletion. report.json is
                                // parsed; it is deleted when validator.a returns true and
                                // otherwise passed to d.
                                try {
                                    file.bufferedReader().use { reader ->
                                        JsonReader(reader).use { jsonReader -> validator.a(jsonReader) }
                                    }
                                } catch (e: Exception) {
                                    false
                                }
                            } else {
                                true
                            }
                        if (shouldDelete) {
                            file.delete()
                        } else {
                            reportCleaner.d.invoke(file)
                        }
                    }
                }
            }
            15->{
                val obj = this.target as NativeBridge
                val nativeBridge = obj
                nativeBridge.refreshSymbolTable()
            }
            16->{
                val obj = this.target as MultiCallback
                val conversationActivity = obj
                conversationActivity.reload()
            }
            17->{
                val obj = this.target as FloatWindow
                obj.setActive(true)
            }
            18->{
                val obj = this.target as com.google.android.material.bottomsheet.d_2
                obj.c = false
                // c is cleared before the settling check. e is read as a SideSheetBehavior, so any
                // other type there makes this cast throw.
                val sideSheetBehavior = obj.e as SideSheetBehavior<*>
                val dragHelper = sideSheetBehavior.u
                // When u is still settling, obj.e is called again with b. Otherwise y is called
                // with b only when s equals 2; in any other state nothing more happens.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    obj.e(obj.b)
                } else if (sideSheetBehavior.s == 2) {
                    sideSheetBehavior.y(obj.b)
                }
            }
            19->{
                val obj = this.target as com.google.android.material.textfield.d_2
                val psdEndIconDelegate = obj
                psdEndIconDelegate.t(true)
            }
            20->{
                val obj = this.target as com.google.android.material.textfield.i_2
                val dropdownEndIconDelegate = obj
                // The same isPopupShowing value is passed to t and stored in m, so m matches the
                // popup state read at this moment.
                val outBoundsRect = dropdownEndIconDelegate.h.isPopupShowing
                dropdownEndIconDelegate.t(outBoundsRect)
                dropdownEndIconDelegate.m = outBoundsRect
            }
            21->{

                val obj = this.target as TextInputLayout
                val textInputLayout = obj
                textInputLayout.f.requestLayout()
            }
            22->{
                val obj = this.target as TitleBar
                val mTitleBar = obj
                TitleBar.a(mTitleBar)
            }
            23->{
                val obj = this.target as IGetOrSyncHistoryMsgBack
                val iGetOrSyncHistoryMsgBack = obj
                iGetOrSyncHistoryMsgBack.onSyncing()
            }
            24->{
                val obj = this.target as BaseManager.ICheckThreadBack
                val iCheckThreadBack = obj
                iCheckThreadBack.onMainThread()
            }
            25->{
                val obj = this.target as IAllConversations
                val callback = obj
                // run() returns nothing, so whatever getAll produces can only reach the caller
                // through the callback passed here.
                ConversationManager.getInstance().getAll(callback)
            }
            26->{
                val obj = this.target as HeartbeatManager
                val heartbeatManager = obj
                heartbeatManager.startHeartbeat()
            }
            27->{
                val obj = this.target as NetworkChecker
                val networkChecker = obj
                NetworkChecker.a(networkChecker)
            }
            else->{

                // Every kind not matched above lands here, including negative values. Such
                // runnables must carry a ScheduledTask, or the cast throws.
                val obj = this.target as ScheduledTask
                val scheduledTask = obj
                scheduledTask.execute()
            }
        }
    }
}
