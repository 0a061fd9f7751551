/*
 * Runs one of twenty-nine numbered actions, or a default one, picked by the integer given with the
 * target object, so a single Runnable class can be posted to views, handlers or executors for many
 * unrelated callers. Each branch casts target to the type that kind expects and acts on it at
 * once, so a kind paired with the wrong target fails with a ClassCastException when run. Kind 1
 * chains into kind 2 by posting a new instance on the same WebView. No state is kept between runs
 * beyond the two constructor values.
 */
package app.dispatch3

import android.app.Activity
import android.os.HandlerThread
import android.util.Log
import android.util.Size
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.camera.core.f0
import androidx.camera.core.g1_2
import androidx.camera.core.g_2
import androidx.camera.core.h0_2
import androidx.camera.core.impl.e1_2
import androidx.camera.core.impl.f1_2
import androidx.camera.core.impl.p0_2
import androidx.camera.core.impl.s0_2
import androidx.camera.core.j1_2
import androidx.recyclerview.widget.q_2
import androidx.work.impl.u_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.boot.BootInfoCallback
import app.camera.CallListener
import app.call.CallListenerRegistry
import app.welroro.WelroRoWindow
import app.camera.CameraHelper
import app.camera.FrameAnalyzer
import app.camerasize.SizeFilter
import app.chatpage.ChatPagerCallback
import app.constraints.ConstraintsMonitor
import app.contacts.ContactPickCallback
import app.dispatch2.PopupConfig
import app.endpoint.EndpointBus
import app.list.ItemAdapter
import app.subtitle.MenuAction
import app.loginmenu.MenuItem
import app.media.RtcCallEngine
import app.members.MemberPickCallback
import app.menu.CurrentActivityHolder
import app.menu.ListUtils
import app.panel.PanelCallback
import app.panel.PanelController
import app.refresh.Refresher
import app.resolution.AspectRatioSpec
import app.resolution.ResolutionSpec
import app.resolution.SizeSpec
import app.task.PendingCallback
import app.task.ResultHandler
import app.view.ViewVisibility
import app.worker.FailureResult
import app.worker.LogcatWorkLogger
import app.worker.RetryResult
import app.worker.WorkLogger
import app.worktag.ConstraintTrackingLog
import callkit.CallManager
import callkit.CallSession
import com.chat.base.config.AppConfig
import com.chat.base.floating.fixed.CustomTipPop
import com.chat.login.ui.InputLoginAuthVerifCodeActivity
import com.chat.login.ui.WKLoginActivity
import com.chat.login.ui.WKRegisterActivity
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.contacts.ChooseContactsActivity
import com.chat.uikit.fragment.ChatFragment
import com.chat.uikit.group.ChooseVideoCallMembersActivity
import com.google.android.material.carousel.CarouselLayoutManager
import com.king.logx.LogX
import com.norravo.call.activity.CallFragment
import com.norravo.call.activity.OutgoingFragment
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKMsg
import java.util.LinkedHashSet
import java.util.concurrent.CopyOnWriteArrayList

/** Runnable whose action is chosen by [kind]; [target] is the object that action works on. */
class DispatchRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 0 disposes the target; this branch and every other one returns right after its
            // action, so no two actions ever run together.
            0 -> { (target as io.reactivex.rxjava3.android.MainThreadDisposable).dispose(); return }
            1 -> {
                // Kind 1 builds the tip on whichever activity the holder reports at run time; that
                // value must be non-null here, since it is cast to Activity below.
                val scope = CurrentActivityHolder.instance
                val activity = scope.activity
                val opts = PopupConfig()
                opts.dismissOnBackPressed = true
                opts.dismissOnTouchOutside = true
                opts.anchorView = null
                opts.watchView = null
                opts.cornerRadius = 15f
                opts.autoOpenSoftInput = false
                opts.moveUpToKeyboard = true
                opts.darkTheme = false
                opts.requestFocus = true
                opts.offsetX = 0
                opts.destroyOnDismiss = false
                opts.hasShadowBackground = false
                opts.hasBlurBackground = false
                opts.autoDismiss = true
                opts.enableDrag = true
                opts.animationDuration = 200
                val popup = CustomTipPop(activity as Activity)
                popup.c = opts
                popup.q()
                // Hide the tip again after one second.
                (target as WebView).postDelayed(DispatchRunnable(popup, 2), 1000L)
                return
            }
            // Kind 2 is what kind 1 posts one second later, with the popup it created as target.
            2 -> { (target as CustomTipPop).d(); return }
            3 -> {
                // Kind 3 is guarded by done, so running the same entry twice calls the listener
                // and removes the entry from its owner only once; a null listener is skipped but
                // the entry is still removed and marked done.
                val entry = target as PendingCallback
                if (!entry.done) {
                    entry.listener?.onResult(entry.result)
                    entry.owner.pendingCallbacks.remove(entry)
                    entry.done = true
                }
                return
            }
            // Kind 4 completes the handler with a null result.
            4 -> { (target as ResultHandler).complete(null); return }
            // Kind 5 runs the target as a Runnable and does nothing when it is null.
            5 -> { (target as Runnable?)?.run(); return }
            6 -> {
                // Kind 6 is an incoming-call timeout: it only acts while callState is 2, otherwise
                // it logs and returns; it then resets the state, ends any engine call with reason
                // CALL_NO_ANSWER, and tells every listener.
                val manager = target as CallSession
                if (manager.callState != 2) { androidx.camera.core.c_2.l("当前不是 INCOMING，忽略超时任务"); return }
                androidx.camera.core.c_2.l("来电超时")
                manager.resetCallState()
                val holder = manager.engineHolder
                if (holder != null) {
                    (holder.target as RtcCallEngine).endCall(0, "CALL_NO_ANSWER")
                }
                // Iterating a CopyOnWriteArrayList walks a snapshot, so a listener that
                // unregisters itself in onCallReset does not disturb this loop.
                for (l in CallListenerRegistry.instance.listeners as CopyOnWriteArrayList<*>) {
                    (l as CallListener).onCallReset()
                }
                return
            }
            7 -> {
                // Kind 7 shows the overlay when unreadCount is above zero and hides it at zero.
                val a = (target as q_2).b as ChatActivity
                ViewVisibility.animateVisibility(a.binding.chatLayout.overlayLayout as FrameLayout, a.unreadCount > 0, true, false)
                return
            }
            8 -> {
                val a = (target as ChatPagerCallback).activity
                // Kind 8 selects the last page: with 4 pages the index is 3.
                a.binding.viewPager.setCurrentItem(a.pages.size - 1)
                return
            }
            9 -> {
                val f = target as CallFragment
                // Kind 9 checks isAdded and the view because the post can run after the fragment
                // has left its activity.
                if (f.isAdded() && f.bottomMenuLl != null) {
                    f.bottomMenuLl.setVisibility(View.GONE)
                }
                return
            }
            10 -> {
                val f = target as OutgoingFragment
                // Kind 10 ends an outgoing call on the shared session with no callState check,
                // reports the end with false, and finishes the host activity; nothing happens once
                // the fragment is detached.
                if (f.isAdded()) {
                    androidx.camera.core.impl.utils.e.y()
                    val session = CallManager.session
                    session.resetCallState()
                    val holder = session.engineHolder
                    if (holder != null) {
                        (holder.target as RtcCallEngine).endCall(0, "CALL_NO_ANSWER")
                    }
                    CallListenerRegistry.instance.notifyCallEnded(false)
                    f.activity?.finish()
                }
                return
            }
            // Kind 11 redraws every item of the adapter.
            11 -> { (target as ItemAdapter).notifyDataSetChanged(); return }
            12 -> { (target as CarouselLayoutManager).v(); return }
            13 -> {
                // Kind 13 runs the three panel updates in this fixed order.
                val t = target as PanelController
                t.updateBounds()
                t.updateLayout()
                t.updateState()
                return
            }
            14 -> {
                val m = (target as PanelCallback).controller
                // Kind 14: in mode 1 the controller is reset and then moved to its stored targetX
                // and targetY; every other mode only resets it.
                when (m.mode) {
                    1 -> {
                        m.reset()
                        m.moveTo(m.targetX, m.targetY)
                    }
                    else -> { m.reset(); return }
                }
                return
            }
            // Kind 15 saves the message and updates its conversation, passing false as the second
            // argument.
            15 -> { WKIM.getInstance().getMsgManager().saveAndUpdateConversationMsg(target as WKMsg, false); return }
            // Kind 16 quits the HandlerThread's looper; messages still queued are not delivered.
            16 -> { (target as HandlerThread).quit(); return }
            17 -> {
                val w = target as WelroRoWindow
                // Kind 17 only logs, and only when the window is not cancelled and its remote view
                // is still attached to this exact container, tested by identity.
                if (!w.cancelled && w.remoteView.getParent() === w.renderContainer) {
                    androidx.camera.core.c_2.l("WelroRoWindow remote TextureView attached streamId=" + w.streamId)
                }
                return
            }
            18 -> {
                // Kind 18 builds a preview and an image-analysis use case that share the aspect
                // ratio h.c but take their sizes from h.d and h.e, then binds both to the
                // lifecycle owner; any exception is logged and c.camera keeps whatever value it
                // held before the failing step.
                val c = target as CameraHelper
                try {
                    val h = c.resolutionConfig
                    val r = androidx.camera.core.r(LinkedHashSet())
                    val c2 = g1_2().c
                    c2.v(s0_2.p, ResolutionSpec(h.c as AspectRatioSpec, SizeSpec(h.d as Size), SizeFilter(h, 1)))
                    val previewConfig = f1_2(e1_2.r(c2))
                    s0_2.l(previewConfig)
                    val w2 = j1_2(previewConfig)
                    w2.p = j1_2.w
                    w2.D(c.previewView.surfaceProvider)
                    val c3 = f0().c
                    c3.v(p0_2.H, 0)
                    c3.v(p0_2.K, 1)
                    c3.v(s0_2.p, ResolutionSpec(h.c as AspectRatioSpec, SizeSpec(h.e as Size), SizeFilter(h, 0)))
                    val analysisConfig = p0_2(e1_2.r(c3))
                    s0_2.l(analysisConfig)
                    val w3 = h0_2(analysisConfig)
                    w3.E(c.analysisExecutor, FrameAnalyzer(c))
                    // When a camera is already bound, g() runs on the provider before the new
                    // binding replaces c.camera.
                    if (c.camera != null) { (c.cameraProviderFuture.get() as androidx.camera.lifecycle.e).g() }
                    c.camera = (c.cameraProviderFuture.get() as androidx.camera.lifecycle.e).c(c.lifecycleOwner, r, w2, w3)
                    // Resolutions are logged only for use cases that report one.
                    val ri = w2.h()
                    if (ri != null) LogX.d("Preview resolution: " + (ri.delegate as g_2).a)
                    val ria = w3.h()
                    if (ria != null) LogX.d("ImageAnalysis resolution: " + (ria.delegate as g_2).a)
                } catch (e: Exception) {
                    LogX.e(e)
                }
                return
            }
            19 -> {
                val a = target as ChooseContactsActivity
                // Kind 19 shows the full contacts list, then hides the title's right view.
                a.adapter.setItems(a.contacts)
                a.hideTitleRightView()
                return
            }
            20 -> {
                // Kind 20 confirms the selection on the callback's activity.
                val m = target as ContactPickCallback
                (m.activity as ChooseContactsActivity).confirmSelection()
                return
            }
            21 -> { (target as Refresher).refresh(); return }
            22 -> {
                val a = target as InputLoginAuthVerifCodeActivity
                // The result is set before finish so the calling activity receives RESULT_OK.
                a.setResult(Activity.RESULT_OK)
                a.finish()
                return
            }
            23 -> {
                // Kind 23 fetches the login_menus endpoints, clicks each item's action, skipping
                // null ones, then closes the login screen; an empty or null list goes straight to
                // finish.
                val bus = EndpointBus.instance
                val a = target as WKLoginActivity
                val items = bus.invokeEndpointsByCategory(a.application, "login_menus") as ArrayList<MenuItem>?
                if (ListUtils.isNotEmpty(items)) {
                    for (it in items!!) {
                        val act = it.action as MenuAction?
                        act?.onClick()
                    }
                }
                a.finish()
                return
            }
            24 -> {
                // Kind 24 does the same as kind 23 for the register screen.
                val bus = EndpointBus.instance
                val a = target as WKRegisterActivity
                val items = bus.invokeEndpointsByCategory(a.application, "login_menus") as ArrayList<MenuItem>?
                if (ListUtils.isNotEmpty(items)) {
                    for (it in items!!) {
                        val act = it.action as MenuAction?
                        act?.onClick()
                    }
                }
                a.finish()
                return
            }
            25 -> {
                // Kind 25 delegates a constraint-tracked job: a missing class name, a delegate
                // that cannot be created or a missing work record each end in failure; unmet
                // constraints request a retry; met constraints start the delegate and forward its
                // future.
                val w = target as ConstraintTrackingWorker
                // When w.s.c already holds an a_2 nothing below runs.
                if (w.s.c is androidx.work.impl.utils.futures.a_2) return
                val className = w.d.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME") as? String
                val logger = WorkLogger.get()
                if (className.isNullOrEmpty()) {
                    logger.error(ConstraintTrackingLog.TAG, "No worker to delegate to.")
                    w.s.j(FailureResult())
                    return
                }
                w.u = w.d.d.a(w.c, className, w.g)
                if (w.u == null) {
                    logger.debug(ConstraintTrackingLog.TAG, "No worker to delegate to.")
                    w.s.j(FailureResult())
                    return
                }
                val workManagerImpl = u_2.a(w.c)
                val workSpec = workManagerImpl.c.t().findRecord(w.d.a.toString())
                if (workSpec == null) {
                    w.s.j(FailureResult())
                    return
                }
                val tracker = ConstraintsMonitor(workManagerImpl.j_3, w)
                // The tracker watches only this job's record, so areAllMet is asked about its id
                // alone.
                tracker.replace(com.bumptech.glide.d_2.o(workSpec))
                if (tracker.areAllMet(w.d.a.toString())) {
                    logger.debug(ConstraintTrackingLog.TAG, "Constraints met for delegate $className")
                    try {
                        val nested = w.u!!.startWork()
                        nested.d(com.lorvevan.wukongim.message.g_2(22, w, nested), w.d.c)
                    } catch (th: Throwable) {
                        val message = android.support.v4.media.session.f_2.C("Delegated worker ", className, " threw exception in startWork.")
                        // 3 is the value of Log.DEBUG, so the stack trace is written only when the
                        // logger admits debug output.
                        if ((logger as LogcatWorkLogger).minLevel <= 3) {
                            Log.d(ConstraintTrackingLog.TAG, message, th)
                        }
                        val lock = w.p
                        // Under lock w.p, a set w.r_2 flag turns the exception into a retry;
                        // otherwise the job fails.
                        synchronized (lock) {
                            if (w.r_2) {
                                logger.debug(ConstraintTrackingLog.TAG, "Constraints were unmet, Retrying.")
                                w.s.j(RetryResult())
                            } else {
                                w.s.j(FailureResult())
                            }
                        }
                    }
                } else {
                    logger.debug(ConstraintTrackingLog.TAG, "Constraints not met for delegate $className. Requesting retry.")
                    w.s.j(RetryResult())
                }
                return
            }
            26 -> {
                // Kind 26 reads the boot info at run time and passes it to the callback.
                val info = AppConfig.getBootInfo()
                (target as BootInfoCallback).onBootInfo(info)
                return
            }
            27 -> {
                val c = target as ChatFragment
                // Kind 27 shows search results only in search mode with a result; search mode with
                // none falls back to the full conversation list.
                if (c.searchMode && c.hasSearchResult) {
                    c.adapter.setItems(c.searchResults)
                } else {
                    c.adapter.setItems(c.conversations)
                }
                return
            }
            // Kind 28 closes the member chooser.
            28 -> { (target as ChooseVideoCallMembersActivity).finish(); return }
            else -> {
                // Every kind not listed above, including negatives and values over 28, confirms
                // the member selection.
                val l = target as MemberPickCallback
                (l.target as ChooseVideoCallMembersActivity).confirmSelection()
                return
            }
        }
    }
}
