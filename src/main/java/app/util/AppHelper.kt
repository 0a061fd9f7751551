/*
 * Gathers several unrelated helpers behind one class whose four untyped slots (primary, secondary,
 * tertiary, quaternary) hold different objects depending on which constructor ran. The roles are a
 * media-event forwarder for one child of a CompositeSource, a RenderScript blur pipeline, a
 * weighted base-URL picker with expiring exclusions, a transient-bar timeout tracker, a protobuf
 * class-data lookup, sign-in and remark-update response handlers, a chat notification poster, a
 * download request builder and ViewPager2 accessibility setup. Every method casts the slots to the
 * types its own constructor stored, so a method only works on an instance built for that role. The
 * media callbacks all pass through updateWindowIndices before forwarding. prepare must succeed
 * before blur, and release tears down what prepare made.
 */
package app.util

import accessibility.AccessibilityAction
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Pair
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.camera.core.impl.utils.e
import androidx.core.view.h1_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import annotations.ArgumentCollector
import app.net.json.ResponseListener
import callback.ResultCallback
import com.alibaba.fastjson.JSON
import com.bumptech.glide.load.engine.l_2
import com.chat.base.config.AppConfig
import com.chat.base.net.entity.CommonResponse
import com.chat.sign.view.IntegralActivity
import com.chat.sign.view.SignDialog
import com.chat.uikit.chat.ChatActivity
import com.downloader.Priority
import com.google.android.exoplayer2.Format
import com.google.common.collect.a6_2
import com.lorvevan.tsdd.demo.TSApplication
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKChannel
import com.lorvevan.wukongim.manager.ChannelMembersManager
import commands.ViewCommand
import app.menu.AppLogger
import common.NotificationUtils
import comparators.SortComparator
import dash.BaseUrlEntry
import defaults.DefaultFactory
import defaults.DefaultStrategy
import downloadconfig.DownloadSettings
import downloadrequest.DownloadRequest
import drm.DrmEventDispatcher
import drm.DrmEventListener
import events.SourceEventDispatcher
import handlers.ViewHandler
import ids.ClassIds
import app.viewer.BitmapCallback
import kotlin.reflect.jvm.internal.impl.descriptors.m0_2
import kotlin.reflect.jvm.internal.impl.descriptors.p0_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.q_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.r
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.b_2
import kotlin.reflect.jvm.internal.impl.name.g_2
import kotlin.reflect.jvm.internal.impl.resolve.constants.f_2
import logging.LogEntry
import names.NameTable
import notice.NotificationDefaults
import notifications.TextStyle
import notifications.NotificationBuilder
import app.floatwindow.Util
import app.sign.SignRepository
import request.RequestCallback
import app.callback2.SignInCallback
import app.callback2.SignedCallback
import app.callback2.MultiCallback
import snackbar.BarCallback
import snackbar.BarRecord
import snackbar.HandlerCallback
import snackbar.TransientBar
import source.CompositeSource
import source.LoadData
import source.LoadInfo
import source.MediaEventListener
import source.PeriodId
import sources.SourceProvider
import values.ConstantEntry
import versions.VersionInfo
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList

// One class serving several roles; [kind] tells which constructor built it.
class AppHelper : RequestCallback, MediaEventListener, DrmEventListener, ResponseListener, BitmapCallback, q_2,
    kotlin.reflect.jvm.internal.impl.serialization.deserialization.h_2 {
    /**
     * Fixed by every constructor; onFail and onSuccess switch on it, treating 7 as the sign-dialog
     * case and every other value as the result-callback case.
     */
    @JvmField
    val kind: Int
    /**
     * Meaning depends on the constructor: a Context, a RenderScript, a child id, a lock object, an
     * exclusion map, a callback or a visitor, among others.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Meaning depends on the constructor, for example an event dispatcher, a blur script, a
     * Handler or a second exclusion map.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Meaning depends on the constructor, for example a DRM dispatcher, an input allocation, the
     * current bar record or the pick cache.
     */
    @JvmField
    var tertiary: Any? = null
    /**
     * Meaning depends on the constructor, for example the CompositeSource, an output allocation,
     * the pending bar record or a Random.
     */
    @JvmField
    var quaternary: Any? = null

    /**
     * Stores only kind and leaves every slot null; getInstance builds the shared instance through
     * this constructor.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Stores the four slots in argument order; buildRequestConfig, for one, reads the URL from
     * secondary, the directory from tertiary, the file name from quaternary and the Priority from
     * primary.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    /**
     * Indexes every class of the package fragment by its resolved class id so that G can answer
     * lookups from the map kept in quaternary.
     */
    constructor(
        fragment: ProtoBuf.PackageFragment,
        nameResolver: NameTable?,
        metadataVersion: VersionInfo,
        classSource: SourceProvider?,
    ) {
        kind = 12
        primary = nameResolver
        secondary = metadataVersion
        tertiary = classSource
        val classList: Iterable<*> = fragment.class_List
        val capacity = kotlin.collections.a0_2.n(kotlin.collections.r.C(classList))
        // The map is never created with a capacity below 16; a larger computed value from the
        // class count is used as is.
        val map: MutableMap<Any?, Any?> = LinkedHashMap(if (capacity < 16) 16 else capacity)
        for (element in classList) {
            val protoClass = element as ProtoBuf.Class
            // Keys are resolved against the name table already stored in primary, so that
            // assignment must come before the loop; two classes resolving to the same id leave
            // only the later one in the map.
            map[ClassIds.resolve(primary as NameTable?, protoClass.fqName)] = element
        }
        quaternary = map
    }

    constructor(kind: Int) {
        this.kind = kind
        // Slot layout is chosen by kind, and each layout matches one group of methods below.
        when (kind) {
            // Sets up pickWeighted and filterAllowed: primary and secondary hold expiry times
            // keyed by service location and by priority, tertiary caches picks per candidate
            // group, and quaternary supplies the randomness.
            8 -> {
                val random = Random()
                tertiary = HashMap<Any?, Any?>()
                quaternary = random
                primary = HashMap<Any?, Any?>()
                secondary = HashMap<Any?, Any?>()
            }
            // Fills all four slots with empty collections.
            16 -> {
                primary = androidx.collection.f_2<Any?, Any?>(0)
                secondary = SparseArray<Any?>()
                tertiary = androidx.collection.h_2<Any?>()
                quaternary = androidx.collection.f_2<Any?, Any?>(0)
            }
            else -> {
                primary = Any()
                secondary = Handler(Looper.getMainLooper(), HandlerCallback(this, 0))
            }
        }
    }

    /**
     * Sign-dialog role (kind 7): onSuccess updates the dialog's sign info and hands the dialog and
     * the three views on to the next sign-info load.
     */
    constructor(dialog: SignDialog?, firstView: TextView?, secondView: TextView?, thirdView: TextView?) {
        kind = 7
        quaternary = dialog
        primary = firstView
        secondary = secondView
        tertiary = thirdView
    }

    /**
     * Visitor role (kind 11): the same visitor goes into primary and secondary; l, m, n, o and q
     * delegate through primary, while k goes through secondary and then appends to the collector.
     */
    constructor(visitor: l_2?, collector: ArgumentCollector?, elements: ArrayList<*>?) {
        kind = 11
        secondary = visitor
        tertiary = collector
        quaternary = elements
        primary = visitor
    }

    /**
     * Child-forwarder role (kind 6): primary is the child id, quaternary the parent source; the
     * DRM dispatcher starts at window 0 with no period, and updateWindowIndices swaps both
     * dispatchers as events arrive.
     */
    constructor(source: CompositeSource, childId: Any?) {
        kind = 6
        quaternary = source
        secondary = source.createEventDispatcher(null)
        tertiary = DrmEventDispatcher(source.drmEventDispatcher.listeners, 0, null)
        primary = childId
    }

    /**
     * Context-based role (kind 4); tertiary is left null.
     */
    constructor(context: Context?) {
        kind = 4
        primary = context
        secondary = DefaultStrategy.DEFAULT
        quaternary = DefaultFactory.INSTANCE
    }

    /**
     * Remark-update role (kind 15): onSuccess writes the remark for uid in the channel and reports
     * the result through the callback in primary, as onFail does.
     */
    constructor(channelId: String?, uid: String?, remark: String?, callback: ResultCallback?) {
        kind = 15
        secondary = channelId
        tertiary = uid
        quaternary = remark
        primary = callback
    }

    /**
     * Notification role (kind 9): onBitmap uses the context, channel, title and content stored
     * here.
     */
    constructor(context: Context?, channel: WKChannel?, title: String?, content: String?) {
        kind = 9
        primary = context
        quaternary = channel
        secondary = title
        tertiary = content
    }

    /**
     * Pager role (kind 1): primary and secondary hold the forward and backward listeners that
     * setupPageAccessibility attaches.
     */
    constructor(viewPager: ViewPager2?) {
        kind = 1
        quaternary = viewPager
        primary = ViewCommand(this, 17)
        secondary = ViewHandler(this, 18)
    }

    companion object {
        /**
         * Volatile so the double-checked locking in getInstance never hands out a partly built
         * instance to another thread.
         */
        @Volatile
        @JvmField
        var instance: AppHelper? = null
        @JvmField
        var cacheInstance: AppHelper? = null
        @JvmField
        var debuggable: Boolean? = null

        /**
         * Checks once without the lock and again inside it, so only the first callers pay for
         * synchronization and a single instance is created.
         */
        @JvmStatic
        fun getInstance(): AppHelper {
            if (instance == null) {
                synchronized(AppHelper::class.java) {
                    if (instance == null) {
                        instance = AppHelper(0, false)
                    }
                }
            }
            return instance!!
        }
        @JvmStatic
        fun getCacheInstance(): AppHelper {
            if (cacheInstance == null) {
                cacheInstance = AppHelper(2)
            }
            return cacheInstance!!
        }
        @JvmStatic
        fun removeExpired(currentTimeMs: Long, pair: HashMap<Any, Any>) {
            val removed = ArrayList<Any>()
            for ((key, value) in pair) {
                val excludeUntilMs = value as Long
                if (excludeUntilMs <= currentTimeMs) {
                    removed.add(key)
                }
            }
            for (i in 0 until removed.size) {
                pair.remove(removed[i])
            }
        }
    }

    /**
     * Needs primary to be a TSApplication. Fills a log entry with the app's version code, app
     * info, a source string from secondary and a label for the current network type.
     */
    fun fillLogInfo(logInfo: LogEntry, title: String?) {
        logInfo.tag = "『LOG』"
        logInfo.title = title
        val data: MutableMap<*, *>? = null
        logInfo.data = JSON.toJSONString(data)
        // Stays -1 when there is no context, the package name is empty or the package lookup
        // throws, so the stored string is then "-1".
        var versionCode = -1
        val primaryAny: Any? = primary
        if (primaryAny != null) {
            val context = primaryAny as TSApplication
            val packageName = context.packageName
            if (!TextUtils.isEmpty(packageName)) {
                try {
                    val pi = (primary as TSApplication).packageManager.getPackageInfo(
                        packageName,
                        0
                    )
                    if (pi != null) {
                        versionCode = pi.versionCode
                    }
                } catch (ex: PackageManager.NameNotFoundException) {
                    ex.printStackTrace()
                }
            }
        }
        logInfo.versionCode = versionCode.toString() + ""
        logInfo.appInfo = e.j(primary as TSApplication?)
        logInfo.source = secondary as String?
        val tm = (primary as TSApplication).getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        tm.simOperator
        tm.simOperatorName
        val netContext: Context? = primary as TSApplication?
        val netType: String
        if (netContext == null) {
            netType = "Context is NULL"
        } else {
            val connectivityManager = netContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val activeNetworkInfo = connectivityManager?.activeNetworkInfo
            // No active network gives "NONE"; mobile subtypes are grouped into the 2G, 3G, 4G and
            // 5G labels below, and any other network type or unlisted subtype also yields "NONE".
            netType = if (activeNetworkInfo == null) {
                "NONE"
            } else when (activeNetworkInfo.type) {
                // Mobile network: classify by radio subtype.
                0 -> when (activeNetworkInfo.subtype) {
                    20 -> "TYPE5G"
                    1, 2, 4, 7, 11 -> "TYPE2G"
                    3, 5, 6, 8, 9, 10, 12, 14, 15 -> "TYPE3G"
                    13 -> "TYPE4G"
                    else -> "NONE"
                }
                1 -> "WIFI"
                else -> "NONE"
            }
        }
        logInfo.netType = netType
    }
    /**
     * Like every media callback here, this forwards only when updateWindowIndices accepts the
     * event for this child, and it sends the LoadData with its times translated to child media
     * time.
     */
    override fun onDownstreamFormatChanged(windowIndex: Int, periodId: PeriodId?, loadData: LoadData) {
        if (updateWindowIndices(windowIndex, periodId)) {
            (secondary as SourceEventDispatcher).downstreamFormatChanged(this.translateTimes(loadData))
        }
    }
    override fun onLoadStarted(i: Int, periodId: PeriodId?, loadEventInfo: LoadInfo?, mediaLoadData: LoadData) {
        if (updateWindowIndices(i, periodId)) {
            (secondary as SourceEventDispatcher).loadStarted(loadEventInfo, translateTimes(mediaLoadData))
        }
    }
    /**
     * Returns null when the fragment has no class with this id; otherwise wraps the stored class
     * with the name table, metadata version and the source that tertiary produces for the id.
     */
    override fun G(classId: b_2): kotlin.reflect.jvm.internal.impl.serialization.deserialization.g_2? {
        val classData = (quaternary as LinkedHashMap<*, *>)[classId] as ProtoBuf.Class? ?: return null
        val source = (tertiary as SourceProvider).invoke(classId) as m0_2
        return kotlin.reflect.jvm.internal.impl.serialization.deserialization.g_2(
            primary as NameTable?,
            classData,
            secondary as VersionInfo?,
            source
        )
    }
    override fun onUpstreamDiscarded(i: Int, periodId: PeriodId?, loadEventInfo: LoadData) {
        if (updateWindowIndices(i, periodId)) {
            (secondary as SourceEventDispatcher).upstreamDiscarded(translateTimes(loadEventInfo))
        }
    }
    /**
     * The exception and wasCanceled flag are forwarded unchanged; only the LoadData times are
     * translated.
     */
    override fun onLoadError(
        i: Int,
        periodId: PeriodId?,
        loadEventInfo: LoadInfo?,
        u: LoadData,
        e: IOException?,
        wasCanceled: Boolean,
    ) {
        if (updateWindowIndices(i, periodId)) {
            (secondary as SourceEventDispatcher).loadError(loadEventInfo, translateTimes(u), e, wasCanceled)
        }
    }
    override fun onLoadCompleted(windowIndex: Int, periodId: PeriodId?, loadEventInfo: LoadInfo?, mediaLoadData: LoadData) {
        if (updateWindowIndices(windowIndex, periodId)) {
            (secondary as SourceEventDispatcher).loadCompleted(loadEventInfo, translateTimes(mediaLoadData))
        }
    }
    /**
     * DRM events go to the dispatcher in tertiary and carry no media times, so only the window and
     * period checks apply.
     */
    override fun onDrmSessionManagerError(i: Int, periodId: PeriodId?, error: Exception?) {
        if (updateWindowIndices(i, periodId)) {
            (tertiary as DrmEventDispatcher).drmSessionManagerError(error)
        }
    }
    /**
     * Drops expired exclusions first, then keeps entries whose service location is not in primary
     * and whose priority is not in secondary. For example, with location "x" excluded, entries at
     * "x" are skipped whatever their priority.
     */
    fun filterAllowed(baseUrls: List<BaseUrlEntry>): ArrayList<BaseUrlEntry> {
        val now = SystemClock.elapsedRealtime()
        removeExpired(now, primary as HashMap<Any, Any>)
        removeExpired(now, secondary as HashMap<Any, Any>)
        val availableVariants = ArrayList<BaseUrlEntry>()
        for (i in 0 until baseUrls.size) {
            val v = baseUrls[i]
            if (!(primary as HashMap<*, *>).containsKey(v.serviceLocation) && !(secondary as HashMap<*, *>).containsKey(
                    v.priority
                )
            ) {
                availableVariants.add(v)
            }
        }
        return availableVariants
    }
    override fun onLoadCanceled(windowIndex: Int, periodId: PeriodId?, loadEventInfo: LoadInfo?, mediaLoadData: LoadData) {
        if (updateWindowIndices(windowIndex, periodId)) {
            (secondary as SourceEventDispatcher).loadCanceled(loadEventInfo, translateTimes(mediaLoadData))
        }
    }
    /**
     * prepare must have returned true beforehand; the bitmap is copied into the input allocation,
     * blurred into the output allocation and copied back, so output must match the size prepare
     * was given.
     */
    fun blur(input: Bitmap?, output: Bitmap?) {
        (tertiary as Allocation).copyFrom(input)
        (secondary as ScriptIntrinsicBlur).setInput(tertiary as Allocation)
        (secondary as ScriptIntrinsicBlur).forEach(quaternary as Allocation)
        (quaternary as Allocation).copyTo(output)
    }
    /**
     * Takes the request fields from the slots filled by the generic constructor. Shared timeouts
     * still at 0 are set to 20000 under a lock on DownloadSettings, rechecked inside the lock so
     * concurrent callers set each value only once.
     */
    fun buildRequestConfig(): DownloadRequest {
        val builder = DownloadRequest()
        builder.url = this.secondary as String?
        builder.dirPath = this.tertiary as String?
        builder.fileName = this.quaternary as String?
        builder.priority = primary as Priority?
        val config = DownloadSettings.instance
        if (config.readTimeout == 0) {
            synchronized(DownloadSettings::class.java) {
                if (config.readTimeout == 0) {
                    config.readTimeout = 20000
                }
            }
        }
        builder.readTimeout = config.readTimeout
        if (config.connectTimeout == 0) {
            synchronized(DownloadSettings::class.java) {
                if (config.connectTimeout == 0) {
                    config.connectTimeout = 20000
                }
            }
        }
        builder.connectTimeout = config.connectTimeout
        builder.userAgent = null
        return builder
    }
    /**
     * Creates the RenderScript context and blur intrinsic only while primary is null and reuses
     * them afterwards. Every call sets the radius and rebuilds both allocations for the new
     * bitmap, destroying the old ones first. Returns false after releasing everything when
     * RenderScript cannot start in a non-debuggable app.
     */
    fun prepare(context: Context?, inputBitmap: Bitmap?, radius: Float): Boolean {
        if (primary == null) {
            try {
                val script = RenderScript.create(context)
                primary = script
                secondary = ScriptIntrinsicBlur.create(script, Element.U8_4(script))
            } catch (e: RSRuntimeException) {
                // The debuggable flag is cached in the companion, so it is read from the first
                // context seen and then shared by all instances.
                if (debuggable == null && context != null) {
                    debuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
                }
                if (debuggable!!) {
                    throw e
                } else {
                    release()
                    return false
                }
            }
        }
        (secondary as ScriptIntrinsicBlur).setRadius(radius)
        (tertiary as Allocation?)?.destroy()
        (quaternary as Allocation?)?.destroy()
        // The output allocation copies the input's type, so blur reads and writes buffers of
        // identical size and format.
        tertiary = Allocation.createFromBitmap(primary as RenderScript, inputBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
        quaternary = Allocation.createTyped(primary as RenderScript, (tertiary as Allocation).type)
        return true
    }
    /**
     * Removes any queued timeout for this record, then sends message 1 with messageType as arg1
     * and the bar as the payload. When the record's callback reference is empty, nothing is posted
     * and false is returned.
     */
    fun postMessage(state: BarRecord, messageType: Int): Boolean {
        val callback = state.callback.get() as BarCallback?
        if (callback != null) {
            (secondary as Handler).removeCallbacksAndMessages(state)
            val msg = TransientBar.handler.obtainMessage(1, messageType, 0, callback.bar)
            TransientBar.handler.sendMessage(msg)
            return true
        }
        return false
    }
    /**
     * Builds a notification that opens ChatActivity for the stored channel, passing its id and
     * type as extras. The bitmap, which may be null, becomes the large icon, and the content is
     * shortened for the big-text style. The notification is always posted with id 1.
     */
    override fun onBitmap(bitmap: Bitmap?) {
        val context: Context = primary as Context
        val intent = Intent(context, ChatActivity::class.java)
        val channel = quaternary as WKChannel
        intent.putExtra("channelId", channel.channelID)
        intent.putExtra("channelType", channel.channelType)
        val content = tertiary as String?
        val builder: NotificationBuilder = NotificationUtils.buildNotification(
            context,
            NotificationDefaults.channel,
            secondary as String?, content,
            intent
        )
        val style = TextStyle()
        style.text = NotificationBuilder.limitLength(content)
        builder.setStyle(style)
        builder.setLargeIcon(bitmap)
        val iconId = NotificationDefaults.smallIcon
        builder.notification.icon = iconId
        val notification: Notification = builder.build()
        NotificationUtils.showNotification(context, 1, notification)
    }
    /**
     * Like the other DRM callbacks, this forwards to the tertiary dispatcher only after
     * updateWindowIndices accepts the window and period.
     */
    override fun onDrmKeysLoaded(windowIndex: Int, periodId: PeriodId?) {
        if (updateWindowIndices(windowIndex, periodId)) {
            (tertiary as DrmEventDispatcher).drmKeysLoaded()
        }
    }
    override fun onDrmKeysRestored(windowIndex: Int, periodId: PeriodId?) {
        if (updateWindowIndices(windowIndex, periodId)) {
            (tertiary as DrmEventDispatcher).drmKeysRestored()
        }
    }
    override fun onDrmSessionAcquired(windowIndex: Int, periodId: PeriodId?, state: Int) {
        if (updateWindowIndices(windowIndex, periodId)) {
            (tertiary as DrmEventDispatcher).drmSessionAcquired(state)
        }
    }
    override fun onDrmSessionReleased(windowIndex: Int, periodId: PeriodId?) {
        if (updateWindowIndices(windowIndex, periodId)) {
            (tertiary as DrmEventDispatcher).drmSessionReleased()
        }
    }
    /**
     * Lets the visitor in secondary finish, then appends to the collector's argument list a
     * constant built from the element list in quaternary.
     */
    override fun k() {
        (secondary as l_2).k()
        ((tertiary as ArgumentCollector).arguments as ArrayList<Any?>).add(
            kotlin.reflect.jvm.internal.impl.resolve.constants.a_2(
                kotlin.collections.p_2.b0(quaternary as ArrayList<*>) as ConstantEntry
            )
        )
    }
    /**
     * l, m, n, o and q pass their arguments to the visitor in primary and return its result
     * unchanged.
     */
    override fun l(name: g_2, value: f_2) {
        (primary as l_2).l(name, value)
    }
    override fun m(name: g_2, value: Any?) {
        (primary as l_2).m(name, value)
    }
    override fun n(classId: b_2, name: g_2): q_2? {
        return (primary as l_2).n(classId, name)
    }
    override fun o(name: g_2, enumClassId: b_2, enumEntryName: g_2) {
        (primary as l_2).o(name, enumClassId, enumEntryName)
    }
    /**
     * For kind 7 the failure is only logged at level 2; for every other kind the code and message
     * go to the result callback.
     */
    override fun onFail(code: Int, message: String?) {
        when (kind) {
            7 -> AppLogger.log(2, message)
            else -> (primary as ResultCallback).onResult(code, message)
        }
    }
    /**
     * Kind 7 marks the dialog's sign info as signed, adds the reward to the saved user points and
     * refreshes the integral screen when a signed callback is set, then reloads sign info. Other
     * kinds write the remark for the uid in the channel and pass the response status and message
     * to the callback.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            7 -> {
                val sign = quaternary as SignDialog
                val signInfo = sign.signInfo
                signInfo?.isSign = 1
                val userInfo = AppConfig.getUserLimitInfo()
                // A missing sign info or reward adds 0; for example, 40 points with a reward of 5
                // are saved as 45.
                userInfo.point_count += sign.signInfo?.reward ?: 0
                AppConfig.saveUserLimitInfo(userInfo)
                val listener = sign.signedCallback
                if (listener != null) {
                    val signInCallback = (listener as SignedCallback).target as SignInCallback
                    IntegralActivity
                        .reloadCurrentFragment(signInCallback.integralActivity)
                    signInCallback.integralActivity.displayIntegral()
                }
                SignRepository.loadSignInfo(MultiCallback(AppHelperHolder(quaternary, primary, secondary, tertiary), 1))
            }
            else -> {
                val response = result as CommonResponse
                val channelMembersManager: ChannelMembersManager = WKIM.getInstance().channelMembersManager
                val uid = tertiary as String?
                val remark = quaternary as String?
                channelMembersManager.updateRemarkName(secondary as String?, 2.toByte(), uid, remark)
                (primary as ResultCallback).onResult(response.status, response.msg)
            }
        }
    }
    /**
     * True only when both the current record and the callback exist and the record points to this
     * exact callback object.
     */
    fun isCurrent(callback: BarCallback?): Boolean {
        val state = tertiary as BarRecord?
        return state != null && callback != null && state.callback.get() === callback
    }
    override fun q(name: g_2): r? {
        return (primary as l_2).q(name)
    }
    /**
     * Checks secondary, then follows the chain of AppHelpers through primary; the walk ends with
     * false at the first null primary.
     */
    fun hasDescriptor(descriptor: p0_2): Boolean {
        if ((secondary as p0_2?) == descriptor) return true
        return (primary as AppHelper?)?.hasDescriptor(descriptor) == true
    }
    /**
     * Destroys the allocations before the blur script and the script before the RenderScript
     * context that owns them, nulling each slot so a second call does nothing and the next prepare
     * starts fresh.
     */
    fun release() {
        if (tertiary != null) {
            (tertiary as Allocation).destroy()
            tertiary = null
        }
        if (quaternary != null) {
            (quaternary as Allocation).destroy()
            quaternary = null
        }
        if (secondary != null) {
            (secondary as ScriptIntrinsicBlur).destroy()
            secondary = null
        }
        if (primary != null) {
            (primary as RenderScript).destroy()
            primary = null
        }
    }
    /**
     * Rejects events whose period the parent cannot map to this child; a null period stays null.
     * The dispatchers are replaced only when the child window index or period differs from the one
     * they already target. Otherwise returns true.
     */
    fun updateWindowIndices(i: Int, periodId: PeriodId?): Boolean {
        val source = quaternary as CompositeSource
        val childId = primary
        val childPeriodId: PeriodId?
        if (periodId != null) {
            childPeriodId = source.getChildPeriodId(childId, periodId) ?: return false
        } else childPeriodId = null
        val childWindowIndex = source.getChildWindowIndex(i, childId)
        if ((secondary as SourceEventDispatcher).windowIndex != childWindowIndex ||
            !Util.areEqual((secondary as SourceEventDispatcher).periodId as PeriodId?, childPeriodId)
        ) {
            secondary = SourceEventDispatcher(
                source.eventDispatcher.listeners as CopyOnWriteArrayList<*>,
                childWindowIndex,
                childPeriodId,
                5
            )
        }
        if ((tertiary as DrmEventDispatcher).windowIndex != childWindowIndex ||
            !Util.areEqual((tertiary as DrmEventDispatcher).periodId, childPeriodId)
        ) {
            tertiary = DrmEventDispatcher(source.drmEventDispatcher.listeners, childWindowIndex, childPeriodId)
        }
        return true
    }
    /**
     * Calls h1_2.l and h1_2.i for all four page actions before any early return, then adds actions
     * only when an adapter exists with items and viewPager.E is set.
     */
    fun setupPageAccessibility() {
        val viewPager = quaternary as ViewPager2
        val leftAction = android.R.id.accessibilityActionPageLeft
        h1_2.l(android.R.id.accessibilityActionPageLeft, viewPager)
        h1_2.i(0, viewPager)
        val rightAction = android.R.id.accessibilityActionPageRight
        h1_2.l(android.R.id.accessibilityActionPageRight, viewPager)
        h1_2.i(0, viewPager)
        val upAction = android.R.id.accessibilityActionPageUp
        h1_2.l(android.R.id.accessibilityActionPageUp, viewPager)
        h1_2.i(0, viewPager)
        val downAction = android.R.id.accessibilityActionPageDown
        h1_2.l(android.R.id.accessibilityActionPageDown, viewPager)
        h1_2.i(0, viewPager)
        if (viewPager.adapter == null) {
            return
        }
        val itemCount = viewPager.adapter!!.itemCount
        if (itemCount == 0) {
            return
        }
        if (!viewPager.E) {
            return
        }
        val orientation = viewPager.orientation
        var pageForwardActionId: Int
        var pageBackwardActionId: Int
        val pageBackwardListener = secondary as ViewHandler?
        val pageForwardListener = primary as ViewCommand?
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // In right-to-left layouts, left and right swap, so page forward uses the left action.
            val isRtl = viewPager.r.layoutDirection == View.LAYOUT_DIRECTION_RTL
            pageForwardActionId = if (isRtl) leftAction else rightAction
            pageBackwardActionId = if (isRtl) rightAction else leftAction
            // The forward action is added only while viewPager.f is below itemCount - 1, and the
            // backward action only while it is above 0. For example, with itemCount 3, f 0 gets
            // forward only and f 2 gets backward only.
            if (viewPager.f < itemCount - 1) {
                h1_2.n(viewPager,
                    AccessibilityAction(pageForwardActionId,
                        null as String?), null, pageForwardListener)
            }
            if (viewPager.f > 0) {
                h1_2.n(viewPager,
                    AccessibilityAction(pageBackwardActionId,
                        null as String?), null, pageBackwardListener)
            }
        } else {
            // Vertical pagers use page down for forward and page up for backward, with the same
            // bounds.
            if (viewPager.f < itemCount - 1) {
                h1_2.n(viewPager,
                    AccessibilityAction(downAction,
                        null as String?), null, pageForwardListener)
            }
            if (viewPager.f > 0) {
                h1_2.n(viewPager,
                    AccessibilityAction(upAction,
                        null as String?), null, pageBackwardListener)
            }
        }
    }
    /**
     * With fewer than two allowed entries, the result comes from a6_2.H over the list with a null
     * default, and no random pick is made.
     */
    fun pickWeighted(baseUrls: List<BaseUrlEntry>): BaseUrlEntry? {
        val availableVariants = filterAllowed(baseUrls)
        if (availableVariants.size < 2) {
            return a6_2.H(availableVariants.iterator(), null)
        }
        // After sorting, the leading run of entries sharing the first entry's priority forms the
        // candidate group; a run of exactly one returns that entry at once.
        Collections.sort(availableVariants, SortComparator(8))
        val indices = ArrayList<Pair<String, Int>>()
        val firstPriority = availableVariants[0].priority
        var weight: Int
        var i = 0
        while (true){
            if (i >= availableVariants.size) break
            val v = availableVariants[i]
            if (firstPriority == v.priority) {
                weight = v.weight
                val serviceLocation = v.serviceLocation
                indices.add(Pair(serviceLocation, weight))
            } else {
                if (indices.size == 1) {
                    return availableVariants[0]
                }
                break
            }
            i += 1
        }
        // Picks are cached by the list of (service location, weight) pairs, so the same group
        // keeps getting the same entry until exclusions or weights change it.
        var v = (tertiary as HashMap<List<Pair<String, Int>>, BaseUrlEntry?>)[indices]
        if (v == null) {
            val sortedVariants: List<BaseUrlEntry> = availableVariants.subList(0, indices.size)
            // The weights must add up to a positive number, since Random.nextInt rejects a zero
            // bound.
            var selectionWeightSum = 0
            for (index: Int in 0 until sortedVariants.size) {
                selectionWeightSum += sortedVariants[index].weight
            }
            // Weighted random choice among the entries sharing the best priority.
            val selectionValue: Int = (quaternary as Random).nextInt(selectionWeightSum)
            // Walks the running total until the random value falls below it. With weights 1 and 3
            // the sum is 4: value 0 picks the first entry, and values 1 to 3 pick the second.
            var cumulativeWeight = 0
            var index = 0
            while (true) {
                if (index < sortedVariants.size) {
                    val candidate = sortedVariants[index]
                    v = candidate
                    cumulativeWeight = (cumulativeWeight + candidate.weight)
                    if (selectionValue < cumulativeWeight) {
                        break
                    }
                    index += 1
                } else {
                    v = a6_2.G(sortedVariants)
                    break
                }
            }
            (tertiary as HashMap<List<Pair<String, Int>>, BaseUrlEntry?>)[indices] = v
        }
        return v
    }
    /**
     * Does nothing when no record is pending. Otherwise the pending record becomes current and
     * message 0 is sent to show its bar; if its callback is gone, current is cleared again.
     */
    fun flushPending() {
        val state: BarRecord = (quaternary as BarRecord?) ?: return
        tertiary = state
        quaternary = null
        val callback = state.callback.get() as BarCallback?
        if (callback != null) {
            val msg = TransientBar.handler.obtainMessage(0, callback.bar)
            TransientBar.handler.sendMessage(msg)
        } else {
            tertiary = null
        }
    }
    /**
     * Works under the lock in primary, only on the current record; unpausing restarts its timeout
     * from the full duration.
     */
    fun resumePending(callback: BarCallback?) {
        synchronized(primary!!) {
            if (isCurrent(callback)) {
                val state = tertiary as BarRecord?
                if (state!!.paused) {
                    state.paused = false
                    scheduleTimeout(state)
                }
            }
        }
    }
    /**
     * Works under the lock in primary; pausing drops any queued timeout, so the bar stays until
     * resumePending reschedules it.
     */
    fun cancelPending(callback: BarCallback?) {
        synchronized(primary!!) {
            if (isCurrent(callback)) {
                val state = tertiary as BarRecord?
                if (!state!!.paused) {
                    state.paused = true
                    (secondary as Handler).removeCallbacksAndMessages(state)
                }
            }
        }
    }
    fun scheduleTimeout(state: BarRecord) {
        // -2 never times out; -1 and other non-positive durations use fixed defaults.
        val timeout = if (state.duration != -2) {
            if (state.duration > 0) {
                state.duration
            } else {
                if (state.duration == -1) 1500 else 2750
            }
        } else {
            return
        }
        val timeoutHandler: Handler? = secondary as Handler?
        timeoutHandler!!.removeCallbacksAndMessages(state)
        timeoutHandler.sendMessageDelayed(Message.obtain(timeoutHandler, 0, state), timeout.toLong())
    }
    /**
     * Returns the same object when neither translated time differs, and otherwise a copy with only
     * the start and end times replaced.
     */
    fun translateTimes(mediaLoadData: LoadData): LoadData {
        val source = quaternary as CompositeSource
        val childId = primary
        val mediaStartTimeMs = mediaLoadData.mediaStartTimeMs
        val mediaStartTimeMs2 = source.getChildMediaTime(mediaStartTimeMs, childId)
        val mediaEndTimeMs = mediaLoadData.mediaEndTimeMs
        val mediaEndTimeMs2 = source.getChildMediaTime(mediaEndTimeMs, childId)
        return if (mediaStartTimeMs2 == mediaStartTimeMs && mediaEndTimeMs2 == mediaEndTimeMs) {
            mediaLoadData
        } else LoadData(
            mediaLoadData.dataType, mediaLoadData.trackType, mediaLoadData.trackFormat as Format?,
            mediaLoadData.selectionReason, mediaLoadData.selectionData, mediaStartTimeMs2, mediaEndTimeMs2
        )
    }
}
