/*
 * Holds two untyped slots, primary and secondary, whose contents are chosen by the constructor and
 * recorded in kind, and routes many unrelated jobs through them: camera use-case tracking,
 * closed-caption track setup, barcode image geometry, ASCII number parsing, lazy map snapshots, id
 * allocation, activity cleanup and chat network callbacks. Each method casts the slots to the
 * types one constructor stores, so calling a method on a holder built with another layout fails
 * with a cast error. The callbacks onSuccess and onError2 branch on kind (3, 15 or anything else)
 * to decide how to read the slots. Some slots are shared mutable state: createCaptionTracks fills
 * the array that processCaptionPacket later reads, and updateUseCase replaces map entries that the
 * use-case getters filter.
 */
package app.work

import app.media.c0_2
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.b1_2
import androidx.camera.core.impl.b2_2
import androidx.camera.core.impl.r1_2
import androidx.camera.core.impl.s1
import androidx.camera.core.impl.z1_2
import androidx.core.view.b0_2
import androidx.core.view.r2_2
import androidx.work.impl.WorkDatabase_Impl
import app.boot.BootErrorButtonListener
import app.callback3.ContactsCmdHandler
import app.chat.ChatHost
import app.chat.ui.ChannelEventHandler
import app.net.json.ResultCallback
import app.menu.AppLogger
import app.menu.AppStorage
import app.net.json.ResponseListener
import app.scanner.ScanModel
import app.sync.ChannelStateList
import app.ui2.HolderListener
import app.floatwindow.x
import c9.l0_2
import chat.message.item.ChatPresenter
import com.chat.base.act.WKWebViewActivity
import com.chat.base.common.AppEventBus
import com.chat.base.config.AppConfig
import com.chat.base.entity.UserLimit
import com.chat.base.net.entity.CommonResponse
import com.chat.uikit.R
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.search.SearchUserActivity
import com.google.android.exoplayer2.j0_2
import com.google.zxing.NotFoundException
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKChannelMember
import com.lorvevan.wukongim.entity.WKSyncChannelMsg
import com.lorvevan.wukongim.interfaces.IChannelMemberListResult
import com.lorvevan.wukongim.interfaces.ISyncChannelMsgBack
import com.lorvevan.wukongim.manager.ChannelManager
import g9.k_2
import g9.w_2
import kc.b_2
import kotlin.reflect.jvm.internal.impl.types.h0_2
import q9.d0_2
import java.lang.reflect.Constructor
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class TaggedHolder : ResponseListener, b0_2, HolderListener, BootErrorButtonListener {
    /**
     * Fixed at construction; onSuccess and onError2 branch on it, and the constructors use it to
     * decide what the two slots hold.
     */
    @JvmField
    val kind: Int
    /**
     * First slot; its type depends entirely on which constructor ran, and every method casts it
     * without checking.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second slot; var because getUnmodifiableView fills it lazily and the callback constructors
     * may leave it null.
     */
    @JvmField
    var secondary: Any? = null

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Stores kind and both slots as passed, with the arguments in a different order from the first
     * constructor.
     */
    constructor(secondary: Any?, kind: Int, primary: Any?, marker: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Kind 0 layout: the database in primary and a DatabaseAdapter built over the same database in
     * secondary.
     */
    constructor(database: WorkDatabase_Impl) {
        this.kind = 0
        this.primary = database
        this.secondary = DatabaseAdapter(database, 3)
    }

    @Throws(NotFoundException::class)
    constructor(image: b_2) {
        // Kind 13 layout used by isWithinMatrix and countLineTransitions, which read the image
        // from primary.
        this.kind = 13
        this.primary = image
        this.secondary = l0_2(image)
    }

    /**
     * Kind 14 layout: one output slot per format, all null until createCaptionTracks fills them.
     */
    constructor(formats: List<*>) {
        this.kind = 14
        this.primary = formats
        this.secondary = arrayOfNulls<w_2?>(formats.size)
    }

    /**
     * Kind 4 gets a 256-byte direct big-endian buffer for parseAsciiLong; any other kind gets the
     * use-case map, with the title logged as the camera id by getAttachedState.
     */
    constructor(title: String, kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                this.primary = title
                val buffer = ByteBuffer.allocateDirect(256)
                buffer.order(ByteOrder.BIG_ENDIAN)
                this.secondary = buffer
            }
            else -> {
                this.secondary = LinkedHashMap<String, z1_2>()
                this.primary = title
            }
        }
    }

    /**
     * Picks the slot layout from kind alone; kind 6 leaves both slots null, kind 11 backs
     * getOrCreateId, kind 17 backs finishAll, and any unlisted kind gets the HashMap that
     * getUnmodifiableView snapshots.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> {
            }
            8 -> {
                this.primary = AtomicReference<Any?>()
                this.secondary = androidx.collection.f_2<Any?, Any?>(0)
            }
            11 -> {
                this.primary = ConcurrentHashMap<String, Int>()
                this.secondary = AtomicInteger(0)
            }
            17 -> {
                this.primary = ArrayList<Any?>()
            }
            else -> {
                this.primary = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Kind 7 layout for createExtractor: the handler that supplies the constructor, plus the flag
     * that disables further attempts.
     */
    constructor(extensionLoader: ChannelEventHandler) {
        this.kind = 7
        this.primary = extensionLoader
        this.secondary = AtomicBoolean(false)
    }

    /**
     * Needs the kind 17 layout; null entries are skipped, and the list is emptied afterwards so
     * the same activities are not finished twice.
     */
    fun finishAll() {
        val activities = primary as ArrayList<*>
        val size = activities.size
        for (i in 0 until size) {
            if (activities[i] != null) {
                (activities[i] as Activity).finish()
            }
        }
        activities.clear()
    }

    fun processCaptionPacket(captionPacket: x, presentationTimeUs: Long) {
        // Packets for which a() reports fewer than 9 are ignored before any header value is read.
        if (captionPacket.a() < 9) {
            return
        }
        val itigPrefix: Int = captionPacket.h()
        val atscData: Int = captionPacket.h()
        val captionDataPrefix: Int = captionPacket.v()
        // The three values are read in the order h(), h(), v(), and the packet is dropped unless
        // each matches its fixed constant.
        if (itigPrefix != 434 || atscData != 1195456820 || captionDataPrefix != 3) {
            return
        }
        // Reads the output array filled by createCaptionTracks, so that method has to run first or
        // the entries are still null.
        b3.c_2.i(
            presentationTimeUs,
            captionPacket,
            secondary as Array<w_2?>,
        )
    }

    fun createCaptionTracks(
        extractorOutput: g9.m_2,
        idGenerator: d0_2,
    ) {
        // One output is made per format, with the array and the format list sharing the same
        // length from the kind 14 constructor.
        var trackIndex = 0
        while (trackIndex < (secondary as Array<w_2?>).size) {
            idGenerator.a()
            idGenerator.b()
            val output = extractorOutput.w(
                idGenerator.d,
                3,
            )
            val format =
                (primary as List<*>).get(trackIndex) as j0_2
            val containerMimeType = format.x
            // Only the two closed-caption MIME types pass this check; any other type is reported
            // with the message built above.
            bb.a_2.g(
                "Invalid closed caption MIME type provided: $containerMimeType",
                ("application/cea-608" == containerMimeType ||
                    "application/cea-708" == containerMimeType),
            )
            // The new format takes the generated id e and the MIME type, plus four fields copied
            // from the source format, before being bound to the output.
            val formatBuilder = com.google.android.exoplayer2.i0_2()
            idGenerator.b()
            formatBuilder.a = idGenerator.e
            formatBuilder.k = containerMimeType
            formatBuilder.d = format.f
            formatBuilder.c = format.e
            formatBuilder.C = format.Q
            formatBuilder.m = format.z
            com.google.common.base.c_2.s(formatBuilder, output)
            (secondary as Array<w_2?>)[trackIndex] = output
            trackIndex++
        }
    }

    fun getAttachedState(): r1_2 {
        val attachedState = r1_2()
        val attachedUseCasesList: MutableList<String?> =
            ArrayList()
        // Walks the map in insertion order and keeps only entries whose e flag is set, so the log
        // lists keys in the order they were added.
        for ((key, value) in secondary as LinkedHashMap<String, z1_2>) {
            if (value.e) {
                attachedState.g(value.a)
                attachedUseCasesList.add(key)
            }
        }
        b1_2.a("UseCaseAttachState",
            "All use case: " + attachedUseCasesList + " for camera: " + (primary as String?))
        return attachedState
    }

    fun getActiveSurfaces(): Collection<s1> {
        val activeSurfaces =
            ArrayList<s1>()
        // Same e filter as getAttachedState, but collects each entry's a value into a read-only
        // view of a fresh list.
        for (entry in (secondary as LinkedHashMap<String, z1_2>).entries) {
            val useCaseAttachState = entry.value
            if (useCaseAttachState.e) {
                activeSurfaces.add(useCaseAttachState.a)
            }
        }
        return Collections.unmodifiableCollection(activeSurfaces)
    }

    fun getActiveConfigs(): Collection<b2_2> {
        val activeConfigs =
            ArrayList<b2_2>()
        // Same e filter, collecting each entry's b value instead.
        for (entry in (secondary as LinkedHashMap<String, z1_2>).entries) {
            val useCaseAttachState = entry.value
            if (useCaseAttachState.e) {
                activeConfigs.add(useCaseAttachState.b)
            }
        }
        return Collections.unmodifiableCollection(activeConfigs)
    }

    fun createExtractor(vararg constructorParams: Any?): k_2? {
        // Once loading the constructor failed with a missing class, it is not tried again.
        val extractorConstructor: Constructor<*>? = synchronized(secondary as AtomicBoolean) {
            if (!(secondary as AtomicBoolean).get()) {
                try {
                    (primary as ChannelEventHandler).createExtractorConstructor()
                } catch (e: ClassNotFoundException) {
                    (secondary as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    // Failures other than a missing class are not remembered and surface to the
                    // caller on each attempt.
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        if (extractorConstructor == null) {
            return null
        }
        try {
            // Any error from the reflective call, including a wrong argument list, is rethrown as
            // IllegalStateException.
            return extractorConstructor.newInstance(*constructorParams) as k_2
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * Unlocked fast path first, then a second lookup under the lock so two threads racing on a new
     * channel get the same id; ids come from a counter starting at 0, so "a", "b", "a" yield 0, 1,
     * 0.
     */
    fun getOrCreateId(channelId: String): Int {
        val ids = primary as ConcurrentHashMap<String, Int>
        val id = ids.get(channelId)
        if (id != null) {
            return id
        }
        synchronized(ids) {
            val existing = ids.get(channelId)
            if (existing != null) {
                return existing
            }
            val newId = (secondary as AtomicInteger).getAndIncrement()
            ids.putIfAbsent(channelId, newId)
            return newId
        }
    }

    /**
     * Builds the read-only copy once; later changes to the primary map are not visible through
     * views returned after the first call.
     */
    @Synchronized
    fun getUnmodifiableView(): Map<Any?, Any?> {
        if (secondary == null) {
            secondary =
                Collections.unmodifiableMap(HashMap(primary as HashMap<Any?, Any?>))
        }
        return secondary as Map<Any?, Any?>
    }

    /**
     * Unknown ids give false rather than an error; otherwise the entry's e flag is returned.
     */
    fun isUseCaseActive(useCaseId: String): Boolean {
        if (!(secondary as LinkedHashMap<String, z1_2>)
                .containsKey(useCaseId)) {
            return false
        }
        return (secondary as LinkedHashMap<String, z1_2>)[useCaseId]!!
            .e
    }

    /**
     * Accepts a_3 from 0 up to image.c - 1 inclusive, but b only when strictly above 0 and at most
     * image.d - 1.
     */
    fun isWithinMatrix(centerPoint: com.google.zxing.i_2): Boolean {
        if (centerPoint.a_3 < 0.0f) {
            return false
        }
        val image = primary as b_2
        return centerPoint.a_3 <= (image.c - 1).toFloat() && centerPoint.b > 0.0f && centerPoint.b <= (image.d - 1).toFloat()
    }

    /**
     * Requires primary to be a ChatActivity, which serves as both the intent context and the
     * starter; a null phone is passed on as an extra.
     */
    fun openSearchUser(phone: String?) {
        val intent = Intent(
            primary as ChatActivity,
            SearchUserActivity::class.java,
        )
        intent.putExtra("phone", phone)
        (primary as ChatActivity).startActivity(intent)
    }

    override fun onError2(code: Int, msg: String?) {
        // Kind 3 passes the error to its callback, kind 15 drops it, and every other kind reports
        // a null result to the sync callback in primary.
        when (kind) {
            3 -> (secondary as ResultCallback).onResult(code, msg)
            15 -> {
            }
            else -> (primary as ISyncChannelMsgBack?)!!.onBack(null)
        }
    }

    private fun ignore(param1: Int, param2: String?) {
    }

    /**
     * Needs primary to be a ChatPresenter whose c() is an Activity.
     */
    override fun onClick(view: View) {
        val presenter = primary as ChatPresenter
        val activity = presenter.c() as Activity
        var currentFocus = activity.currentFocus
        if (currentFocus == null) {
            // With nothing focused, a detached View stands in so the hide call still gets a token.
            currentFocus = View(activity)
        }
        val manager = activity.getSystemService("input_method") as InputMethodManager?
        if (manager != null) {
            manager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
        val intent = Intent(
            presenter.c(),
            WKWebViewActivity::class.java,
        )
        // The URL is whatever string secondary holds, so this listener must be built with the link
        // in that slot.
        intent.putExtra("url", secondary as String?)
        presenter.c().startActivity(intent)
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            // The event is posted with primary before the callback hears the result.
            3 -> {
                val response = result as CommonResponse
                AppEventBus.a.g(primary as String?, 1.toByte(), null)
                (secondary as ResultCallback)
                    .onResult(response.status, response.msg)
            }
            15 -> {
                // The member list is converted through the ScanModel kept in secondary before
                // reaching the callback.
                val members = result as List<com.chat.uikit.group.service.entity.GroupMember>
                (primary as IChannelMemberListResult?)!!.onResult(ScanModel.toChannelMembers(secondary as ScanModel, members))
            }
            else -> {
                // The sync callback receives the message before f() is called on the channel state
                // list.
                val msg = result as WKSyncChannelMsg
                (primary as ISyncChannelMsgBack?)!!.onBack(msg)
                (secondary as ChannelStateList).f()
            }
        }
    }

    override fun p(view: View?, insets: r2_2?): r2_2? {
        // Copies the four stored values into a new object so the delegate cannot change the one
        // kept in secondary.
        val padding = c0_2()
        val source = secondary as c0_2
        padding.a = source.a
        padding.b = source.b
        padding.c = source.c
        padding.d = source.d
        return (primary as com.google.android.material.internal.j0_2).d(
            view,
            insets,
            padding,
        )
    }

    fun handleScanMemberInfo(content: String?, path: String?) {
        val handler = secondary as ContactsCmdHandler
        val host = primary as ChatHost
        val activity = host as ChatActivity
        // Channel type 2 is a group.
        val channelMember: WKChannelMember? =
            WKIM.getInstance().channelMembersManager.getMember(
                activity.y().channelID,
                2.toByte(),
                AppConfig.p(),
            )
        // The checks apply only when the lookup for AppConfig.p() finds no member, a different
        // memberUID or role 0, and content is not a friend; otherwise the member page opens
        // directly.
        if ((channelMember == null || channelMember.memberUID != AppConfig.p() || channelMember.role == 0) &&
            !ChannelManager.getInstance().isFriend(content)
        ) {
            val limit: UserLimit? = AppConfig.r().limit
            // A missing limit counts as 0, so the per-channel setting then decides.
            if ((if (limit != null) limit.enableScanMemberInfo else 0) == 1) {
                ContactsCmdHandler.openMemberInfo(
                    handler,
                    content,
                    path,
                    host,
                )
            } else {
                val enableScanInfo: Int = AppStorage.a.E(
                    activity.y().channelID,
                    activity.y().channelType,
                )
                android.support.v4.media.session.f_2.y(enableScanInfo, "initListener: enableScanInfo:", "ScanMemberInfo")
                // Only the stored value 1 grants access; any other value shows the no-permission
                // text instead.
                if (enableScanInfo == 1) {
                    ContactsCmdHandler.openMemberInfo(
                        handler,
                        content,
                        path,
                        host,
                    )
                } else {
                    AppLogger.a.c(
                        activity.getString(R.string.no_permission_scan_member_info),
                    )
                }
            }
        } else {
            ContactsCmdHandler.openMemberInfo(
                handler,
                content,
                path,
                host,
            )
        }
    }

    // Reads an optionally '-'-prefixed decimal number up to the next space.
    fun parseAsciiLong(): Long {
        val buffer = secondary as ByteBuffer
        // Peeks at the current byte without moving the position; on an empty buffer this absolute
        // read throws IndexOutOfBoundsException.
        val isNegative =
            (buffer.get(buffer.position()).toInt() and 255) == 45
        if (isNegative) {
            buffer.get()
        }
        var result = 0L
        // The space that ends the number is consumed, and other non-digit bytes are skipped
        // without stopping the scan, so "-1x2 " yields -12.
        while (buffer.hasRemaining()) {
            val currentByte: Int = buffer.get().toInt() and 255
            if (currentByte == 32) {
                break
            }
            if (currentByte in 48..57) {
                // Values past the Long range wrap around silently.
                result = result * 10 + (currentByte - 48)
            }
        }
        return if (isNegative) -result else result
    }

    // Walks the line with Bresenham's algorithm and counts colour changes along it.
    fun countLineTransitions(from: com.google.zxing.i_2, to: com.google.zxing.i_2): Int {
        var fromX = from.a_3.toInt()
        var fromY = from.b.toInt()
        var toX = to.a_3.toInt()
        val image = primary as b_2
        // The end y is clamped to image.d - 1, so the walk never samples past that row.
        var toY = Math.min(image.d - 1, to.b.toInt())

        // For steep lines x and y are swapped so the loop always steps along the longer axis;
        // reads swap them back before sampling.
        val steep = Math.abs(toY - fromY) > Math.abs(toX - fromX)
        if (steep) {
            var temp = fromX
            fromX = fromY
            fromY = temp
            temp = toX
            toX = toY
            toY = temp
        }
        val dx = Math.abs(toX - fromX)
        val dy = Math.abs(toY - fromY)
        var error = -dx / 2
        val sy = if (fromY < toY) 1 else -1
        val sx = if (fromX < toX) 1 else -1
        var m = image.c(
            if (steep) fromY else fromX,
            if (steep) fromX else fromY,
        )

        // The end point itself is never sampled; from (0,0) to (4,1), error starts at -2, rises by
        // 1 per step and moves y at x=2, so samples are (0,0), (1,0), (2,0), (3,1).
        var i = 0
        while (fromX != toX) {
            val v6: Boolean =
                image.c(
                    if (steep) fromY else fromX,
                    if (steep) fromX else fromY,
                )
            if (v6 != m) {
                ++i
                m = v6
            }
            error += dy
            if (error > 0) {
                // Stops early if y would have to move past its target.
                if (fromY == toY) {
                    break
                }
                fromY += sy
                error -= dx
            }
            fromX += sx
        }

        return i
    }

    fun updateUseCase(
        useCaseId: String,
        sessionConfig: s1?,
        b2: b2_2?,
        spec: androidx.camera.core.impl.i_2?,
        list: List<*>,
    ) {
        // Ids not already in the map are ignored, so this only replaces entries and never adds
        // them.
        if (!(secondary as LinkedHashMap<String, z1_2>)
                .containsKey(useCaseId)) {
            return
        }
        val newUseCase =
            z1_2(sessionConfig, b2, spec, list)
        val oldAttachState =
            (secondary as LinkedHashMap<String, z1_2>)[useCaseId]
        // The e and f values carry over from the old entry, so replacing the configuration does
        // not change what the getters filter on.
        newUseCase.e = oldAttachState!!.e
        newUseCase.f = oldAttachState.f
        (secondary as LinkedHashMap<String, z1_2>)[useCaseId] =
            newUseCase
    }

    companion object {
        @JvmStatic
        fun fromList(list: List<h0_2>): h0_2 {
            // An empty list returns the shared h0_2.e value instead of wrapping the empty list.
            return if (list.isEmpty()) h0_2.e else h0_2(list)
        }

        @JvmStatic
        fun translatePoint(point: com.google.zxing.i_2, centerX: Float, centerY: Float): com.google.zxing.i_2 {
            var newX: Float
            var newY: Float

            val x = point.a_3
            // Each coordinate moves one unit away from the centre; one equal to the centre moves
            // up, so x=5 with centre 10 gives 4, and x=10 gives 11.
            newX = if (x < centerX) x - 1.0f else x + 1.0f
            val y = point.b
            newY = if (y < centerY) y - 1.0f else y + 1.0f

            return com.google.zxing.i_2(newX, newY)
        }

        @JvmStatic
        fun pointBetween(from: com.google.zxing.i_2, to: com.google.zxing.i_2, divisions: Int): com.google.zxing.i_2 {
            // Gives the point 1/(divisions+1) of the way from `from` to `to`: (0,0) to (10,20)
            // with 4 divisions gives (2,4); divisions of -1 divides by zero and yields infinite or
            // NaN coordinates.
            val steps = (divisions + 1).toFloat()
            return com.google.zxing.i_2(
                from.a_3 + (to.a_3 - from.a_3) / steps,
                from.b + (to.b - from.b) / steps,
            )
        }
    }
}
