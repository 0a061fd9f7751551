/*
 * Runs one of many small, unrelated jobs against a single target object, chosen by the integer
 * kind fixed at construction, so one Runnable class can be posted to handlers, views, executors or
 * threads. run casts target to the type its kind expects and acts on it; a mismatched kind and
 * target fails at run time with a ClassCastException. Several kinds repost this same instance to
 * form a loop: sticky-header redraw, auto-scroll, cursor blink and call timer. The database kind
 * calls queryInvalidatedTables inside a transaction while holding a read lock, then notifies
 * observers after releasing it.
 */
package app.media

import android.database.sqlite.SQLiteException
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Handler
import android.os.Process
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.work.Worker
import app.autoscroll.ListAutoScroller
import app.cache.ActiveResourceTracker
import app.camera.CallEngine
import app.chat.MultiCallback
import app.dispatch.DispatchCallback
import app.drag.DragHelper
import app.drawable.StateDrawable
import app.focus.FocusUtils
import app.pager.PagerController
import app.player.VoicePlayer
import app.popup.PopupWrapper
import app.query.SqlQuery
import app.toolbar.ToolbarActionHost
import app.ui.AmplitudeTask
import app.ui.WaveTask
import chat.message.item.VoiceViewState
import com.bugsnag.android.DeliveryStatus
import com.bugsnag.android.w2_2
import com.bugsnag.android.x2_2
import com.bugsnag.android.z2_2
import com.chat.base.views.RecyclerListView
import com.chat.base.views.pwdview.SplitEditTextView
import com.chat.base.views.scroll.ScrollLayoutUtils
import com.chat.uikit.view.voice.AudioRecordManager
import com.chat.uikit.view.voice.LineWaveVoiceView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.yanzhenjie.recyclerview.widget.StickyNestedScrollView
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.logging.Level

/**
 * Runnable whose work is picked by [kind] and applied to [target].
 */
class TaskRunnable(@JvmField var target: Any?, @JvmField val kind: Int) : Runnable {

    /**
     * The no-argument form pairs kind 7 with a null target, so run does nothing, because the focus
     * branch skips a null view.
     */
    constructor() : this(null, 7)

    /**
     * Any kind outside 0..28 falls to the final branch, which casts target to DragHelper and sets
     * its drag state to 0.
     */
    override fun run() {
        when (kind) {
            // Kind 0 only forwards to the target's perform.
            0 -> (target as DeferredTask).perform()
            // Kind 1 computes a target left edge for the view found at the callback's gravity,
            // offset by edgeSize. On the left, a 300 px wide view with edgeSize 20 gets childLeft
            // -280, so 20 px of it sit inside the parent's left edge. On the right, childLeft is
            // drawer.width - edgeSize.
            1 -> {
                val callback = target as androidx.drawerlayout.widget.g_2
                val dragger = callback.b
                val edgeSize = dragger.edgeSize
                val childGravity: Int = callback.a
                val leftEdge = childGravity == Gravity.LEFT
                val drawer = callback.d
                val toCapture: View?
                val childLeft: Int
                if (leftEdge) {
                    toCapture = drawer.d(Gravity.LEFT)
                    // With no view found, childLeft is just edgeSize, but the null check below
                    // stops any slide.
                    childLeft = (if (toCapture != null) -toCapture.width else 0) + edgeSize
                } else {
                    toCapture = drawer.d(Gravity.RIGHT)
                    childLeft = drawer.width - edgeSize
                }

                // Slides only when the view is still farther out than childLeft (left < childLeft
                // on the left side, left > childLeft on the right) and g reports
                // LOCK_MODE_UNLOCKED for it. A view already at or past that position, or a locked
                // one, is left alone.
                if (toCapture != null &&
                    ((leftEdge && toCapture.left < childLeft) || (!leftEdge && toCapture.left > childLeft)) &&
                    drawer.g(toCapture) == DrawerLayout.LOCK_MODE_UNLOCKED
                ) {
                    val lp = toCapture.layoutParams as androidx.drawerlayout.widget.e
                    // smoothSlideViewTo only starts the motion on the dragger; the invalidate
                    // below is needed so the following frames get drawn.
                    dragger.smoothSlideViewTo(toCapture, childLeft, toCapture.top)
                    lp.c = true
                    drawer.invalidate()

                    val toClose = drawer.d(if (childGravity == Gravity.LEFT) Gravity.RIGHT else Gravity.LEFT)
                    toClose?.apply { drawer.b(this, true) }

                    // The cancel pass runs only while E is false, and E is set right after, so
                    // repeated runs do not send it again.
                    if (!drawer.E) {
                        val now = SystemClock.uptimeMillis()
                        // One synthetic ACTION_CANCEL at (0,0), stamped with the current uptime,
                        // is dispatched to every child and recycled once all have seen it.
                        val cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)
                        val childCount = drawer.childCount
                        for (i in 0 until childCount) {
                            drawer.getChildAt(i).dispatchTouchEvent(cancelEvent)
                        }
                        cancelEvent.recycle()
                        drawer.E = true
                    }
                }
            }
            // Kind 2 reads f and resets it to the marker k inside one block locked on holder.a.
            // Other code locking holder.a therefore sees either the old value or the reset, never
            // a half step. j then runs outside the lock.
            2 -> {
                val holder = target as androidx.lifecycle.d0_2
                val data: Any? = synchronized(holder.a) {
                    val pending = holder.f
                    holder.f = androidx.lifecycle.d0_2.k
                    pending
                }
                holder.j(data)
            }
            // Kind 3 holds the read lock from db.a.h while it checks a(), flips e_2 and reads
            // invalidated tables.
            3 -> {
                val db = target as androidx.room.n_2
                val lock = db.a.h.readLock()
                var tablesToRefresh: Set<Int> = emptySet()

                lock.lock()
                try {
                    if (db.a()) {
                        // compareAndSet lets only one run proceed each time the flag is set true;
                        // concurrent runs see false and skip the work.
                        if (db.e_2.compareAndSet(true, false)) {
                            if (!db.a.g().writableDatabase.inTransaction()) {
                                val writableDb = db.a.g().writableDatabase
                                // The query and the statement run by queryInvalidatedTables share
                                // this transaction. If either throws, setTransactionSuccessful is
                                // skipped and endTransaction rolls back.
                                writableDb.beginTransaction()
                                try {
                                    tablesToRefresh = queryInvalidatedTables()
                                    writableDb.setTransactionSuccessful()
                                } finally {
                                    writableDb.endTransaction()
                                }
                            }
                        }
                    }
                } catch (ex: IllegalStateException) {
                    // IllegalStateException and SQLiteException are logged and leave the set
                    // empty, so no observer is notified after such a failure.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex)
                    tablesToRefresh = emptySet()
                } catch (ex: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex)
                    tablesToRefresh = emptySet()
                } finally {
                    // The lock is released before observers are called, so they run without
                    // holding it.
                    lock.unlock()
                }

                // Every observer in i receives the same set of ids while i is locked, so other
                // code that locks i cannot change it during the loop.
                if (tablesToRefresh.isNotEmpty()) {
                    val tracker = target as androidx.room.n_2
                    synchronized(tracker.i) {
                        for (observerEntry in tracker.i) {
                            ((observerEntry as Map.Entry<*, *>).value as androidx.room.m_2).a(tablesToRefresh)
                        }
                    }
                }
            }
            4 -> {
                val viewPager = target as ViewPager
                viewPager.setScrollState(ViewPager.SCROLL_STATE_IDLE)
                viewPager.populate()
            }
            5 -> {
                val adapterCallback = target as androidx.viewpager2.adapter.d_2
                adapterCallback.h = false
                adapterCallback.b()
            }
            6 -> {
                val popupView = (target as PopupWrapper).popupView as BasePopupView
                // Kind 6 animates the content back to translationY 0 over 100 ms with a linear
                // curve. Position, attach and bubble-attach popups are skipped, and so is a
                // full-screen popup whose content has transient state.
                if (!(popupView is PositionPopupView) && !(popupView is AttachPopupView) && !(popupView is BubbleAttachPopupView)) {
                    if (popupView is FullScreenPopupView) {
                        if (popupView.popupContentView.hasTransientState()) {
                            return
                        }
                    }
                    popupView.popupContentView.animate()
                        .translationY(0f)
                        .setInterpolator(LinearInterpolator())
                        .setDuration(100).start()
                }
            }
            7 -> {
                // A null target is accepted here, which is what makes the no-argument constructor
                // do nothing.
                val targetView = target as View?
                if (targetView != null) {
                    FocusUtils.requestFocus(targetView)
                }
            }
            // Kind 8 delivers stored session files one at a time. For each file it builds a
            // request, fills r and s from the client's fields when c() is true, sends it through
            // tracker.a, and then disposes of the file by the returned status.
            8 -> {
                val tracker = target as z2_2
                val ref = tracker.p
                // The file list is read once before the loop, so files stored while it runs wait
                // for a later run.
                val storedFiles = (ref.get() as x2_2).d() as ArrayList<File>
                for (file in storedFiles) {
                    tracker.u.b("SessionTracker#flushStoredSession() - attempting delivery")
                    val request = w2_2(file, tracker.g.w, tracker.u, tracker.e_2.a)
                    if (request.c()) {
                        val client = tracker.g
                        val ic = client.k
                        val packageInfo = ic.h
                        val appInfo = ic.b
                        val errorTypes = appInfo.k
                        val metadata = ic.l
                        val id = ic.f
                        val info = ic.k
                        val launchCrashTracker = client.j
                        request.r = com.bugsnag.android.h_2(packageInfo, id, info, metadata, null, errorTypes, appInfo.n, appInfo.m)
                        request.s = launchCrashTracker.b()
                    }

                    val status = tracker.a(request)
                    // payload is fetched from ref again after each send rather than reused from
                    // the list read above.
                    val payload = ref.get() as x2_2

                    // DELIVERED and FAILURE both pass the file to b as a one-element list,
                    // UNDELIVERED chooses by age, and any other status leaves the file untouched.
                    when (status) {
                        DeliveryStatus.DELIVERED -> {
                            payload.b(Collections.singletonList(file))
                            tracker.u.b("Sent 1 new session to Bugsnag")
                        }
                        DeliveryStatus.UNDELIVERED -> {
                            // The cutoff is now minus 60 calendar days. A file whose n_2.c time is
                            // older goes to b just like a delivered one; otherwise it goes to a.
                            // For example, a 61-day-old file is discarded and a 59-day-old one is
                            // kept.
                            val cal = Calendar.getInstance()
                            cal.add(Calendar.DAY_OF_MONTH, -60)

                            if (com.bugsnag.android.n_2.c(file) < cal.timeInMillis) {
                                val createdDate = Date(com.bugsnag.android.n_2.c(file))
                                tracker.u.d("Discarding historical session (from {$createdDate}) after failed delivery")
                                payload.b(Collections.singletonList(file))
                            } else {
                                payload.a(Collections.singletonList(file))
                                tracker.u.d("Leaving session payload for future delivery")
                            }
                        }
                        DeliveryStatus.FAILURE -> {
                            tracker.u.d("Deleting invalid session tracking payload")
                            payload.b(Collections.singletonList(file))
                        }
                        else -> Unit
                    }
                }
            }
            9 -> {
                // Kind 9 stores the process id and thread id of whichever thread runs it, so the
                // result depends on where it is posted.
                val currentTask = Process.myTid()
                val parentId = Process.myPid()
                with(target as com.bugsnag.android.performance.internal.metrics.e) {
                    f = com.bugsnag.android.performance.internal.metrics.b_2(parentId, currentTask)
                }
            }
            10 -> {
                val requestManager = target as com.bumptech.glide.l_2
                requestManager.e.d(requestManager)
            }
            11 -> {
                // Kind 11 lowers the running thread to background priority before running the
                // wrapped Runnable. Nothing here restores the priority afterwards.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                (target as Runnable).run()
            }
            // Kind 12 blocks on the reference queue and hands each removed reference to
            // cleanupReference. It leaves only on InterruptedException, after re-setting the
            // thread's interrupt flag so the owner of the thread can still see it.
            12 -> {
                val tracker = target as ActiveResourceTracker
                while (true) {
                    try {
                        while (true) {
                            tracker.cleanupReference(
                                (tracker.referenceQueue as ReferenceQueue<*>).remove() as com.bumptech.glide.load.engine.a_2
                            )
                        }
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            13 -> {
                target as RecyclerListView
                throw NullPointerException()
            }
            14 -> {
                val stopMethod = ScrollLayoutUtils.stopInterceptMethod
                val recyclerView = target as RecyclerView?
                if (INTERCEPT_REQUEST_LAYOUT_TAG == recyclerView!!.tag) {
                    try {
                        val arrayOfClasses = arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!)
                        // The method is looked up reflectively by name with a primitive boolean
                        // parameter and made accessible. Any exception, such as a missing method,
                        // is swallowed and nothing happens.
                        val declaredMethod = RecyclerView::class.java.getDeclaredMethod(
                            "stopInterceptRequestLayout",
                            *arrayOfClasses
                        )
                        declaredMethod.isAccessible = true
                        declaredMethod.invoke(recyclerView, java.lang.Boolean.FALSE)
                    } catch (ignored: Exception) {
                    }
                }
            }
            15 -> {
                // Kind 15 keeps calling e with b while continueSettling(true) reports more motion.
                // Once it stops, it calls M with b, but only if the behavior is still in
                // STATE_SETTLING.
                val settleRunnable = target as com.google.android.material.bottomsheet.d_2
                settleRunnable.c = false
                val dragHelper = (settleRunnable.e as BottomSheetBehavior<*>).Z
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    settleRunnable.e(settleRunnable.b)
                } else {
                    val bottomSheetBehavior = settleRunnable.e as BottomSheetBehavior<*>
                    if (bottomSheetBehavior.Y == BottomSheetBehavior.STATE_SETTLING) {
                        bottomSheetBehavior.M(settleRunnable.b)
                    }
                }
            }
            16 -> {
                // Kind 16 clicks the trailing icon view and then jumps its drawables to their
                // current state, so state-change animations from the click are not shown.
                val textInputLayout = (target as TextInputLayout)
                val trailingIconView = textInputLayout.e.r
                trailingIconView.performClick()
                trailingIconView.jumpDrawablesToCurrentState()
            }
            17 -> {
                // Kind 17 closes the target and logs any RuntimeException or IOException at
                // WARNING instead of throwing, so callers never see those close failures. Errors
                // still propagate.
                val closeable = target as Closeable
                try {
                    closeable.close()
                } catch (e: RuntimeException) {
                    com.google.common.util.concurrent.w_2.a.log(Level.WARNING, "thrown by close()", e)
                } catch (e: IOException) {
                    com.google.common.util.concurrent.w_2.a.log(Level.WARNING, "thrown by close()", e)
                }
            }
            // Kind 18 rebuilds the toolbar menu by asking the window callback to create and
            // prepare the options panel.
            18 -> {
                val host = target as ToolbarActionHost
                val callback = host.windowCallback
                val menuCallbackSet = host.menuCallbackSet
                val decorToolbar = host.toolbar
                // Menu callbacks are installed only once per host; the flag stops repeat installs
                // on later runs.
                if (!menuCallbackSet) {
                    decorToolbar.setMenuCallbacks(
                        DispatchCallback(host, 7),
                        MultiCallback(host, 23)
                    )
                    host.menuCallbackSet = true
                }
                val menu = decorToolbar.menu
                // When the menu is an o_2, y and x bracket the rebuild, with x in finally so it
                // runs even if a callback throws.
                val mb = menu as? androidx.appcompat.view.menu.o_2
                mb?.y()
                try {
                    menu.clear()
                    // The menu is cleared again when either callback returns false, so no partly
                    // built items are left in it.
                    if (!callback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) ||
                        !callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)
                    ) {
                        menu.clear()
                    }
                } finally {
                    mb?.x()
                }
            }
            // Kind 19 pushes playback progress to each listener whose message clientMsgNO equals
            // playingKey and marks that message playing. It then posts progressTask, not this
            // instance, 100 ms later.
            19 -> {
                with(target as VoicePlayer) {
                    val player = mediaPlayer as MediaPlayer
                    currentPosition = player.currentPosition
                    val duration = (mediaPlayer as MediaPlayer).duration
                    for (i in (listeners as ArrayList<*>).indices) {
                        val state = (listeners as ArrayList<*>)[i] as VoiceViewState
                        val key = playingKey as String
                        // progress is position over duration as a float, so 1500 ms of 6000 gives
                        // 0.25. A zero duration yields infinity, or NaN when the position is also
                        // zero.
                        val progress = currentPosition.toFloat() / duration
                        val item = state.message
                        if (key == item.message.clientMsgNO) {
                            state.waveform.setProgress(progress)
                            state.progress.refresh()
                            item.playing = true
                        }
                    }
                    (handler as Handler).postDelayed(progressTask as TaskRunnable, 100)
                }
            }
            // Kind 20 reposts itself every 16 ms, whether or not a sticky view S exists, so the
            // loop runs until it is removed from the view.
            20 -> {
                val observer = target as StickyNestedScrollView
                val stickyView = observer.S
                if (null != stickyView) {
                    val firstDecorLeft = observer.v(stickyView)
                    var tmp: View = observer.S
                    // decorBottom sums the bottom of S and of each ancestor up to the scroll
                    // view's first child. For example, S with bottom 40 inside a parent with
                    // bottom 200 gives 240.
                    var decorBottom = tmp.bottom
                    while (tmp.parent != null && tmp.parent !== observer.getChildAt(0)) {
                        tmp = tmp.parent as View
                        decorBottom += tmp.bottom
                    }
                    val lastDecorRight = observer.w(observer.S)
                    val scrollY = observer.scrollY.toFloat()
                    // The invalidated rectangle spans from v(S) to w(S) horizontally and from
                    // decorBottom to S's height plus T plus scrollY vertically.
                    observer.invalidate(
                        firstDecorLeft,
                        decorBottom,
                        lastDecorRight,
                        (observer.S!!.height + observer.T + scrollY).toInt()
                    )
                }
                observer.postDelayed(this, 16)
            }
            21 -> {
                val task = target as WaveTask
                task.tick()
            }
            22 -> {
                val view = target as LineWaveVoiceView
                // Kind 22 runs only while the view is recording. amplitude is maxAmplitude divided
                // by 32768, so 16384 gives 0.5; it stays 0 unless status is START, and also when
                // reading it throws.
                if (view.recording) {
                    var amplitude = 0f
                    val recordManager = WaveTask.getInstance()
                    if (recordManager.status as AudioRecordManager.RecordStatus == AudioRecordManager.RecordStatus.START) {
                        try {
                            amplitude = (recordManager.recorder as MediaRecorder).maxAmplitude * 1.0f / 32768.0f
                        } catch (e: RuntimeException) {
                            e.printStackTrace()
                        }
                    }
                    // The amplitude reaches the view through its own posted task, and
                    // updateRunnable is scheduled 80 ms later, so posting stops once recording is
                    // false.
                    view.post(AmplitudeTask(this, amplitude))
                    view.postDelayed(view.updateRunnable, 80)
                }
            }
            23 -> {
                // Kind 23 activates the drawable and invalidates it so it redraws in the new
                // state.
                with(target as StateDrawable) {
                    setActive(true)
                    invalidateSelf()
                }
            }
            24 -> {
                // Kind 24 runs worker.g() on the current thread and passes its result to g.j. Any
                // Throwable, Errors included, goes to g.k instead.
                val worker = target as Worker
                try {
                    val result = worker.g()
                    worker.g.j(result)
                } catch (e: Throwable) {
                    worker.g.k(e)
                }
            }
            25 -> {
                // Kind 25 performs one frame of auto-scroll and reposts itself on the animation
                // timeline while scrolling should continue.
                val scrollHelper = target as ListAutoScroller
                if (scrollHelper.animating) {
                    val interceptor = scrollHelper.targetView
                    val needsReset = scrollHelper.needsReset
                    val animScroller = scrollHelper.scroller
                    // A pending reset restarts the scroller at the current animation time, with no
                    // stop time and a stopValue of .5.
                    if (needsReset) {
                        scrollHelper.needsReset = false
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        animScroller.startTime = now
                        animScroller.stopTime = -1
                        animScroller.deltaTime = now
                        animScroller.stopValue = .5f
                    }
                    // Animation ends once the ramp-down after stopTime has elapsed, or when
                    // shouldAnimate is false. In both cases nothing is reposted, so the loop
                    // stops.
                    if (animScroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > animScroller.stopTime + animScroller.rampDownDuration) {
                        scrollHelper.animating = false
                    } else if (!scrollHelper.shouldAnimate()) {
                        scrollHelper.animating = false
                    } else {
                        val needsCancel = scrollHelper.needsCancel
                        // A single ACTION_CANCEL goes to the target view each time needsCancel is
                        // set.
                        if (needsCancel) {
                            scrollHelper.needsCancel = false
                            val now = SystemClock.uptimeMillis()
                            val cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                            interceptor.onTouchEvent(cancelEvent)
                            cancelEvent.recycle()
                        }
                        // This throws only while deltaTime is still 0, meaning no start time was
                        // ever recorded.
                        if (animScroller.deltaTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val t = AnimationUtils.currentAnimationTimeMillis()
                        val f = animScroller.getValueAt(t)
                        val s = t - animScroller.deltaTime
                        animScroller.deltaTime = t
                        // The step is elapsed ms times 4f(1-f) times targetVelocityY, which peaks
                        // at f = 0.5. For example, f 0.5, 16 ms and velocity 2 give 16 * 1 * 2 =
                        // 32 px. Truncation toward zero can make small steps 0.
                        val yDiff = (s * (-4 * f * f + 4 * f) * animScroller.targetVelocityY).toInt()
                        scrollHelper.listView.scrollListBy(yDiff)
                        interceptor.postOnAnimation(this)
                    }
                }
            }
            26 -> with(target as SplitEditTextView) {
                // Kind 26 blinks the cursor: an alpha of 0 becomes 255, any other value becomes 0,
                // and the task reposts itself after cursorFlashTime ms.
                val alpha = cursorPaint.alpha
                cursorPaint.alpha = if (alpha == 0) 255 else 0
                invalidate()
                postDelayed(this@TaskRunnable, cursorFlashTime.toLong())
            }
            27 -> {
                val controller = target as PagerController
                controller.setCurrentPage(0)
            }

            28 -> {
                // Kind 28 is a one-second call timer. It increments timerBase, hands the new value
                // to every listener and posts the next tick 1000 ms after this one finishes, so
                // time spent in listeners adds drift.
                val engine = target as CallEngine
                engine.timerBase += 1

                for (listener in engine.listeners) {
                    (listener as app.camera.CallListener).onTimer(engine.timerBase)
                }

                engine.handler.postDelayed(this, 1000)
            }
            else -> (target as DragHelper).setDragState(0)
        }
    }

    /**
     * Collects the first column of each row with invalidated = 1 and runs the prepared statement g
     * only when at least one id was found. Kind 3 calls it inside a transaction, so the read and
     * the statement commit or roll back together.
     */
    fun queryInvalidatedTables(): Set<Int> {
        val db = target as androidx.room.n_2

        val invalidationIds: Set<Int> = buildSet {
            // use closes the cursor even if reading a row throws.
            db.a.k(SqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null)
                .use { cursor ->
                    while (cursor.moveToNext()) {
                        add(cursor.getInt(0))
                    }
                }
        }
        if (invalidationIds.isNotEmpty()) {
            val tmp = db.g
            checkNotNull(tmp)
            val statement = requireNotNull(db.g)
            statement.execute()
        }
        // An empty set tells kind 3 to skip notifying observers.
        return invalidationIds
    }

    companion object INTERCEPT {
        /**
         * Compared against the RecyclerView's tag with equals, so only this exact string enables
         * kind 14.
         */
        private const val INTERCEPT_REQUEST_LAYOUT_TAG = "InterceptRequestLayout"
    }

}
