/*
 * One class implements many callback interfaces, and the constructor's kind picks which branch a
 * callback runs, while target, first and second hold the values each branch casts to its own
 * types. The flows cover camera future setup (renderer init, capture results), main-thread
 * hand-offs to the connection and message managers, picker and chooser results that send messages
 * directly or through a 150 ms timer, a clipboard copy, menu-action routing, preview observer
 * release, preview transform updates and permission results. A dispatcher fits only the interface
 * whose branch matches its kind, because any other kind reaches an else branch whose casts throw
 * ClassCastException on mismatched fields.
 */
package app.callback

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import androidx.camera.camera2.internal.n_2
import androidx.camera.core.a2_2
import androidx.camera.core.b1_2
import androidx.camera.core.impl.w_2
import androidx.camera.core.impl.x
import androidx.camera.core.q_2
import androidx.camera.core.z1_2
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.adapter.ChatMessageAdapter
import app.chooser.ChooseResultListener
import app.conversation.MultiForwardPanel
import app.dialog.DialogClickHandler
import app.events.EventListener
import app.executors.ExecutorProvider
import app.forward.MessageSenderHolder
import app.forward.SendItem
import app.forward.SendTask
import app.futures.FutureCallbackRunner
import app.gl.DualGlSurfaceProcessor
import app.items.ItemListener
import app.items.SelectableItem
import app.menu.MenuActionListener
import app.model.MessageItem
import app.picker.PickListener
import app.preview.DisplayRotatedImplementation
import app.util.DialogHelper
import app.util.PermissionCallback
import app.util.ToastProvider
import com.chat.base.entity.PopupMenuItem
import com.chat.uikit.R
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.chat.msgmodel.WKCardContent
import com.chat.uikit.chat.msgmodel.WKMultiForwardContent
import com.chat.uikit.user.UserDetailActivity
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKChannel
import com.lorvevan.wukongim.entity.WKMsg
import com.lorvevan.wukongim.entity.WKSendOptions
import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener
import com.lorvevan.wukongim.manager.BaseManager
import com.lorvevan.wukongim.manager.ConnectionManager
import com.lorvevan.wukongim.manager.MsgManager
import com.lorvevan.wukongim.msgmodel.WKMessageContent
import io.reactivex.rxjava3.functions.Consumer
import java.util.ArrayList
import java.util.Timer

/**
 * Shared implementation of several callback interfaces. [kind] selects the
 * behaviour, [target], [first] and [second] hold the captured values.
 */
class ClickDispatcher(
    val target: Any?,
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : androidx.concurrent.futures.i_2,
    PickListener,
    PopupMenuItem.IClick,
    BaseManager.ICheckThreadBack,
    z1_2,
    EventListener,
    ItemListener,
    ChooseResultListener,
    Consumer<Any> {

    /**
     * The returned string is only a label; any result reaches h_ through the task or callbacks
     * that receive it, so callers must not read the return value as the outcome.
     */
    override fun g(h_: androidx.concurrent.futures.h_2): Any {
        return when (kind) {
            // Kind 0 and the else branch differ only in the processor type and the trailing int
            // passed to RendererInitTask (0 here, 9 there).
            0 -> { // initialise the GL renderer on the processor
                val processor = target as GlSurfaceProcessor
                processor.runSafely(
                    RendererInitTask(processor, first as androidx.camera.core.x, second as Map<*, *>, h_, 0),
                    androidx.camera.camera2.internal.j_2(0),
                )
                "Init GlRenderer"
            }
            3 -> { // cancel the future with the completer and forward its result
                val future = target as androidx.concurrent.futures.k_2
                val cancelAction = CallbackRunnable(future, 7)
                val executor = first as androidx.camera.core.impl.utils.executor.l_2
                // h_.c may be null; only when it is present is the CallbackRunnable registered on
                // it, to run on the same executor used below.
                val cancellationFuture = h_.c
                if (cancellationFuture != null) {
                    cancellationFuture.d(cancelAction, executor)
                }
                val callback = androidx.camera.core.impl.l0_2(h_, 0)
                // Links the future to h_ through FutureCallbackRunner, so h_ is handled when the
                // future finishes, on the executor taken from first.
                future.d(FutureCallbackRunner(0, future, callback), executor)
                "surfaceList[" + (second as List<*>) + "]"
            }
            6 -> { // register a capture callback and wait for its result
                val q0_2 = first as q_2
                // The callback is kept in the caller's list before it is registered, so it is
                // reachable outside this call.
                val callback = n_2(h_, q0_2)
                (second as ArrayList<Any?>).add(callback)
                (q0_2 as w_2).b(
                    ExecutorProvider.defaultExecutor(),
                    callback,
                )
                "waitForCaptureResult"
            }
            else -> { // initialise the GL renderer on the dual processor
                val processor = target as DualGlSurfaceProcessor
                processor.runSafely(
                    RendererInitTask(processor, first as androidx.camera.core.x, second as Map<*, *>, h_, 9),
                    androidx.camera.camera2.internal.j_2(0),
                )
                "Init GlRenderer"
            }
        }
    }

    /**
     * Both branches pass possibly null fields straight through; kind 4 goes to the connection
     * manager and every other kind goes to the message manager.
     */
    override fun onMainThread() {
        when (kind) {
            4 -> {
                ConnectionManager.c(
                    target as ConnectionManager?,
                    first as ConnectionManager.IRequestIP?,
                    second as String?,
                )
            }
            else -> {
                MsgManager.i(
                    target as MsgManager?,
                    first as WKMsg?,
                    second as IUploadAttacResultListener?,
                )
            }
        }
    }

    /**
     * The picked list is ignored by both branches; content and recipient come only from the
     * captured fields.
     */
    override fun onPicked(list: ArrayList<Any>) {
        when (kind) {
            1 -> { // send the card to the channel
                val wkMsg = WKMsg()
                val wkChannel = second as WKChannel
                wkMsg.channelID = wkChannel.channelID
                wkMsg.channelType = wkChannel.channelType
                val cardContent: WKMessageContent = first as WKCardContent
                wkMsg.type = cardContent.type
                wkMsg.baseContentMsgModel = cardContent
                wkMsg.setChannelInfo(wkChannel)
                MessageSenderHolder.sender.send(wkMsg)
            }
            else -> { // forward the messages to the channel, one every 150 ms
                val activity = target as ChatActivity
                val arrayList = ArrayList<SendItem>()
                WKSendOptions().setting.receipt = activity.currentChannel().receipt
                val obj = first as ArrayList<*>
                val size = obj.size
                // Each content in first is paired with the single channel in second; for example,
                // three contents give three SendItems, all aimed at the same channel.
                for (i in 0 until size) {
                    arrayList.add(
                        SendItem(
                            obj[i] as WKMessageContent?,
                            second as WKChannel?,
                        ),
                    )
                }
                val sender = MessageSenderHolder.sender
                // One-element arrays give SendTask a mutable index and a reference to the timer
                // that runs it.
                val timers = arrayOf(Timer())
                val intRef = intArrayOf(0)
                // The task first runs at once and then every 150 ms, so four items would be
                // handled at 0, 150, 300 and 450 ms if each run sends one.
                timers[0].schedule(
                    SendTask(sender, intRef, arrayList, timers),
                    0L,
                    150L,
                )
            }
        }
    }

    /**
     * Has no kind check; any dispatcher called through this overload runs the clipboard path.
     */
    override fun onClick() {
        // copies the text to the clipboard
        val userDetailActivity = target as UserDetailActivity
        // The pressed view's background is reset to transparent before copying.
        val color = ContextCompat.getColor(userDetailActivity, R.color.transparent)
        (first as View).setBackgroundColor(color)
        val clipboardManager =
            userDetailActivity.getSystemService("clipboard")
                as ClipboardManager
        clipboardManager.setPrimaryClip(
            ClipData.newPlainText(
                "Label",
                second as String?,
            ),
        )
        // The toast is shown right after the clip is set, using the copied-text string.
        ToastProvider.instance.show(3, userDetailActivity.getString(R.string.copyed))
    }

    /**
     * The view argument is unused; for any kind other than 13, a null target skips the action
     * silently.
     */
    override fun onClick(view: View?) {
        when (kind) {
            13 -> {
                (target as MessageItem).menuListener.onAction(first as String, second as String)
            }
            else -> {
                (target as MenuActionListener?)?.onAction(first as String, second as String)
            }
        }
    }

    override fun onRelease() {
        // resets the stream state observer and detaches it from the camera
        val observerRef = (target as androidx.camera.view.d_2).c.r
        var observer: androidx.camera.view.a_2
        // The reference is cleared only while it still holds this observer; if it holds a
        // different one, the loop ends without touching it, and it retries only when the value is
        // unchanged after a failed swap.
        do {
            observer = first as androidx.camera.view.a_2
            if (observerRef.compareAndSet(observer, null)) {
                // IDLE is reported only by the path that actually cleared the reference.
                observer.a(PreviewView.StreamState.IDLE)
                break
            }
        } while (observerRef.get() === observer)
        // Cancellation without interrupt and the detach below run whether or not the swap above
        // succeeded.
        val future = observer.g
        if (future != null) {
            future.cancel(false)
            observer.g = null
        }
        (second as x).f().b(observer)
    }

    override fun c(o_2: androidx.camera.core.k_2) {
        val provider = target as androidx.camera.view.d_2
        b1_2.a("PreviewView", "Preview transformation info updated. " + o_2)
        val isFrontFacing: Boolean
        // The flag is true exactly when g() on first's n() returns 0.
        if ((first as x).n().g() == 0) {
            isFrontFacing = true
        } else {
            isFrontFacing = false
        }
        val previewView = provider.c
        val transform = previewView.f
        val resolution = (second as a2_2).b
        b1_2.a("PreviewTransform", "Transformation info set: " + o_2 + " " + resolution + " " + isFrontFacing)
        // All transform fields are written before previewView.a() runs, so that call sees one
        // consistent update.
        transform.b = o_2.a
        transform.c = o_2.b
        val rotation = o_2.c
        transform.e = rotation
        transform.a = resolution
        transform.f = isFrontFacing
        transform.g = o_2.d
        transform.d = o_2.e
        // g ends false only for a known rotation with an implementation that is not
        // DisplayRotatedImplementation; for example, rotation 90 with any other implementation
        // gives false, while rotation -1 always gives true.
        if (rotation != -1) {
            val implementation = previewView.d
            if (implementation == null || implementation !is DisplayRotatedImplementation) {
                previewView.g = false
            } else {
                previewView.g = true
            }
        } else {
            previewView.g = true
        }
        previewView.a()
    }

    override fun onResult(list: ArrayList<Any>) {
        when (kind) {
            11 -> { // forward the multi-forward content to the chosen channels
                // An empty result leaves selection, adapters and UI untouched.
                if (!list.isEmpty()) {
                    val adapter = target as ChatMessageAdapter
                    // Every message loses both checked and checkable, then the whole range is
                    // redrawn so the checkboxes disappear.
                    val size = adapter.b.size
                    for (i in 0 until size) {
                        (adapter.b[i] as MessageItem).checked = false
                        (adapter.b[i] as MessageItem).checkable = false
                    }
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                    for (item in list) {
                        val wkChannel = item as WKChannel
                        val options = WKSendOptions()
                        options.setting.receipt = wkChannel.receipt
                        // Sends happen at once, one per chosen channel, each using that channel's
                        // receipt setting; unlike the else branch, no timer is involved.
                        WKIM.getInstance().msgManager.sendWithOptions(
                            first as WKMultiForwardContent?,
                            wkChannel,
                            options,
                        )
                    }
                    val toaster = ToastProvider.instance
                    val panel = second as MultiForwardPanel
                    toaster.show(3, panel.activity.getString(R.string.is_forward))
                    // panel.adapter is dereferenced with !!, so a null adapter throws
                    // NullPointerException here.
                    val itemAdapter = panel.adapter!!
                    val itemCount = itemAdapter.b.size
                    for (i in 0 until itemCount) {
                        (panel.adapter!!.b[i] as SelectableItem).selected = false
                    }
                    val recyclerAdapter = panel.adapter!!
                    recyclerAdapter.notifyItemRangeChanged(0, panel.adapter!!.itemCount)
                    // The bottom view is hidden only if it exists, then the toolbar and input view
                    // are shown before the exit callback runs.
                    val view = panel.bottomView
                    if (view != null) {
                        view.visibility = View.GONE
                    }
                    panel.toolbarView.visibility = View.VISIBLE
                    panel.inputView.visibility = View.VISIBLE
                    panel.onExitMultiSelect.invoke()
                }
            }
            else -> { // forward the messages to every chosen channel
                val arrayList = ArrayList<SendItem>()
                if (!list.isEmpty()) {
                    val iterator = list.iterator()
                    val panel = first as MultiForwardPanel
                    // Items are built channel by channel; for example, 2 channels and 3 messages
                    // give 6 items, with all three messages for the first channel queued first.
                    while (iterator.hasNext()) {
                        val wkChannel = iterator.next() as WKChannel?
                        val obj = target as ArrayList<*>
                        val size = obj.size
                        for (i in 0 until size) {
                            WKSendOptions().setting.receipt = panel.activity.currentChannel().receipt
                            arrayList.add(
                                SendItem(
                                    obj[i] as WKMessageContent?,
                                    wkChannel,
                                ),
                            )
                        }
                    }
                    val sender = MessageSenderHolder.sender
                    val timers = arrayOf(Timer())
                    val intRef = intArrayOf(0)
                    timers[0].schedule(
                        SendTask(sender, intRef, arrayList, timers),
                        0L,
                        150L,
                    )
                    // The toast appears as soon as the timer is scheduled, before the queued sends
                    // have run.
                    ToastProvider.instance.show(3, panel.activity.getString(R.string.is_forward))
                    val adapter = second as ChatMessageAdapter
                    val size = adapter.b.size
                    for (i in 0 until size) {
                        (adapter.b[i] as MessageItem).checked = false
                        (adapter.b[i] as MessageItem).checkable = false
                    }
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                    val view = panel.bottomView
                    if (view != null) {
                        view.visibility = View.GONE
                    }
                    // Only the toolbar is made visible here; inputView is left as it was.
                    panel.toolbarView.visibility = View.VISIBLE
                    panel.onExitMultiSelect.invoke()
                }
            }
        }
    }

    override fun accept(o: Any) {
        // permission result: offers the settings dialog when it was denied
        val granted = o as Boolean
        val callback = second as PermissionCallback
        // Only a denial shows the dialog, with first as its message and a handler that holds the
        // activity and callback.
        if (!granted) {
            val activity = target as FragmentActivity
            val title = activity.getString(com.chat.base.R.string.authorization_request)
            val cancel = activity.getString(com.chat.base.R.string.cancel)
            val confirm = activity.getString(com.chat.base.R.string.to_set)
            DialogHelper.showDialog(
                activity,
                title,
                first as String?,
                true,
                cancel,
                confirm,
                DialogClickHandler(
                    17,
                    activity,
                    callback,
                ),
            )
        }
        // Runs for both outcomes, right after the dialog call returns.
        callback.onResult(granted)
    }
}
