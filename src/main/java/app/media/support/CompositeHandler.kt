/*
 * Combines many unrelated interface implementations in one class and chooses behavior in a few
 * methods from the type code given to the constructor. The companion holds a lazily created
 * singleton built with type 0, a helper that shows exactly one of four load-more views, and two
 * retry helpers that turn an IOException into a fallback choice or a back-off delay. Instance
 * methods allocate and recycle bitmaps, attach file descriptors to media readers, write GIF source
 * bytes to a file, add window insets to view padding, set up image compression and create a
 * request manager. The secondary constructors fix the type code to 13, 14 or 2.
 */
package app.media.support

import buffer.ArrayBuffer
import buffer.Buffer
import buffer.BufferFactory
import app.net.json.ResponseListener
import app.net.json.ResultCallback
import chatitem.MessageCallback
import compress.CompressRule
import core.Component
import encode.EncodeOptions
import encode.FileEncoder
import extract.MediaInput
import extract.SeekInfo
import extract.UnseekableInfo
import forward.ResultForwarder
import gif.AnimatedImage
import gif.FrameSource
import app.exoplayer.decrypt.CustomRequestManager
import listener.StatusListener
import media.ErrorInfo
import media.RetryPolicy
import media.RetrySelection
import seek.Seeker
import util.ByteBuffers

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View

import androidx.camera.core.t0_2
import androidx.core.view.h1_2
import androidx.core.view.r2_2

import com.alibaba.fastjson.util.i_2
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.b_2
import com.bumptech.glide.load.engine.y_2
import com.bumptech.glide.load.resource.bitmap.d0_2
import com.bumptech.glide.manager.n_2
import com.chad.library.R
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chat.base.net.entity.CommonResponse
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.upstream.DataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.Loader
import com.google.android.material.internal.j0_2
import com.google.common.base.r
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.lorvevan.wukongim.entity.WKMsg

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.sql.Clob
import java.util.ArrayList
import java.util.NoSuchElementException
import java.util.concurrent.atomic.AtomicLong

/**
 * type is fixed at construction and selects the branch taken in apply_2, onSuccess and
 * createRequestManager.
 */
class CompositeHandler(
    @JvmField val type: Int
) : Component, i_2, b_2, d0_2, r<Any?, Any?>, FileEncoder, CompressFileEngine, StatusListener, j0_2, BufferFactory, ResultCallback, Seeker, ResponseListener {

    // 🔥 构造 (13)
    constructor(msg: WKMsg, m: MessageCallback) : this(13)

    // 🔥 构造 (14)
    constructor(context: Context, list: ArrayList<*>) : this(14)

    // 🔥 构造 (2)
    constructor(t: t0_2) : this(2) {


    }

    companion object {

        /**
         * Volatile, so a thread that reads instance outside the lock sees a fully constructed
         * object.
         */
        @Volatile
        @JvmField
        var instance: CompositeHandler? = null

        // 双重检查锁定（线程安全）
        @JvmStatic
        fun getInstance(): CompositeHandler {
            // The outer check avoids locking once the singleton exists; the inner check stops two
            // threads that both saw null from creating two instances.
            if (instance == null) {
                synchronized(CompositeHandler::class.java) {
                    if (instance == null) {
                        return CompositeHandler(0).apply {
                            instance = this
                        }
                    }
                }
            }
            // Reached when either check found an instance already set.
            return instance!!
        }

        // 根据加载状态只显示对应的那个视图
        @JvmStatic
        fun updateLoadMoreViews(holder: BaseViewHolder, loadMoreStatus: LoadMoreStatus) {
            // Each listed status makes one of the four views VISIBLE and the other three GONE; any
            // other status leaves all visibilities as they were.
            when (loadMoreStatus) {
                LoadMoreStatus.Complete -> {
                    holder.getView<View>(R.id.load_more_loading_view).visibility = View.GONE
                    holder.getView<View>(R.id.load_more_load_complete_view).visibility = View.VISIBLE
                    holder.getView<View>(R.id.load_more_load_fail_view).visibility = View.GONE
                    holder.getView<View>(R.id.load_more_load_end_view).visibility = View.GONE
                }

                LoadMoreStatus.Loading -> {
                    holder.getView<View>(R.id.load_more_loading_view).visibility = View.VISIBLE
                    holder.getView<View>(R.id.load_more_load_complete_view).visibility = View.GONE
                    holder.getView<View>(R.id.load_more_load_fail_view).visibility = View.GONE
                    holder.getView<View>(R.id.load_more_load_end_view).visibility = View.GONE
                }

                LoadMoreStatus.Fail -> {
                    holder.getView<View>(R.id.load_more_loading_view).visibility = View.GONE
                    holder.getView<View>(R.id.load_more_load_complete_view).visibility = View.GONE
                    holder.getView<View>(R.id.load_more_load_fail_view).visibility = View.VISIBLE
                    holder.getView<View>(R.id.load_more_load_end_view).visibility = View.GONE
                }

                LoadMoreStatus.End -> {
                    holder.getView<View>(R.id.load_more_loading_view).visibility = View.GONE
                    holder.getView<View>(R.id.load_more_load_complete_view).visibility = View.GONE
                    holder.getView<View>(R.id.load_more_load_fail_view).visibility = View.GONE
                    holder.getView<View>(R.id.load_more_load_end_view).visibility = View.VISIBLE
                }

                else -> {
                }
            }
        }

        // 仅对特定的 HTTP 响应码选择回退方案
        @JvmStatic
        fun getFallbackSelection(policy: RetryPolicy, info: ErrorInfo): RetrySelection? {
            // The cast fails if the stored exception is not an IOException.
            val exception = info.exception as IOException
            if (exception is HttpDataSource.InvalidResponseCodeException) {
                val responseCode = exception.responseCode
                // Only these six HTTP response codes qualify; any other code, or an exception that
                // is not InvalidResponseCodeException, yields null.
                if (responseCode == 403 || responseCode == 404 || responseCode == 410 || responseCode == 416
                    || responseCode == 500 || responseCode == 503
                ) {
                    // Option 1 is preferred and paired with 300000L; if it is unavailable, option
                    // 2 is paired with 60000L; if the policy offers neither, null is returned.
                    if (policy.isAvailable(1)) {
                        return RetrySelection(1, 300000L)
                    }
                    if (policy.isAvailable(2)) {
                        return RetrySelection(2, 60000L)
                    }
                    return null
                }
            }
            return null
        }

        // 重试间隔：不可重试的异常返回未设置时间
        @JvmStatic
        fun getRetryDelayMs(info: ErrorInfo): Long {
            val exception = info.exception as IOException
            // Retryable errors back off linearly: errorCount 1 gives 0, 2 gives 1000, 4 gives
            // 3000, and from 6 on the value is capped at 5000. Parse errors, missing files,
            // blocked cleartext, unexpected loader errors and out-of-range positions get the fixed
            // negative constant.
            return if (exception !is ParserException && exception !is FileNotFoundException
                && exception !is HttpDataSource.CleartextNotPermittedException
                && exception !is Loader.UnexpectedLoaderException
                && !DataSourceException.isCausedByPositionOutOfRange(exception)
            ) Math.min((info.errorCount - 1) * 1000, 5000).toLong()
            else -9223372036854775807L
        }
    }

    private fun logMessage(code: Int, message: String) {
    }

    private fun logError(code: Int, message: String) {
    }

    override fun m(i: Int) {
    }

    override fun o() {
    }

    override fun read(input: MediaInput): Long {
        return -1L
    }

    override fun next(): Boolean {
        return false
    }

    /**
     * 核心分发方法
     */
    override fun apply_2(o: Any?): Any? {
        // Type 6 expects a Class argument. Every other type, including the singleton's 0, expects
        // an AtomicLong and returns its current value; an argument of the wrong class makes the
        // cast throw.
        return when (type) {
            // 🔥 类型 6: isAssignableFrom
            6 -> checkIsAssignableFrom(o as Class<*>)
            // 🔥 默认: AtomicLong 获取值
            else -> {
                val atomicLong = o as AtomicLong
                atomicLong.get()
            }
        }
    }

    override fun startSeek(timeUs: Long) {
    }

    private fun checkIsAssignableFrom(superClass: Class<*>): Boolean {
        // True when the given class is Clob itself or extends or implements it, not when it is a
        // supertype of Clob.
        return Clob::class.java.isAssignableFrom(superClass)
    }

    /**
     * Both allocators create a new bitmap of the requested size and config on every call.
     */
    override fun b(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun k(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Both time getters throw, so a caller must not query start or end time on this object.
     */
    override fun getStartTimeUs(): Long {
        throw NoSuchElementException()
    }

    override fun getEndTimeUs(): Long {
        throw NoSuchElementException()
    }

    override fun c(bitmap: Bitmap) {
        // Frees the pixel memory at once; the bitmap must not be drawn or reused afterwards.
        bitmap.recycle()
    }

    override fun g(extractor: MediaExtractor, o: Any?) {
        // The argument must be a ParcelFileDescriptor; only its raw descriptor is passed on.
        extractor.setDataSource((o as ParcelFileDescriptor).fileDescriptor)
    }

    override fun n(retriever: MediaMetadataRetriever, o: Any?) {
        retriever.setDataSource((o as ParcelFileDescriptor).fileDescriptor)
    }

    override fun createBuffer(i: Int): Buffer {
        val buffer = ArrayBuffer()
        // Capacity is derived from i * 2, computed in Int before the helper sees it, so it wraps
        // negative for i above Int.MAX_VALUE / 2.
        buffer.setCapacity(androidx.camera.core.impl.utils.executor.j_2.i(i * 2))
        return buffer
    }

    override fun createSeekInfo(): SeekInfo {
        // Reports the input as unseekable, using the same negative constant that getRetryDelayMs
        // returns for non-retryable errors.
        return UnseekableInfo(-9223372036854775807L)
    }

    /**
     * 入口：把 insets 累加到相对 padding 上并应用到 view
     */
    override fun d(view: View, insets: r2_2, padding: RetryPolicy): r2_2 {
        // padding is mutated in place, so dispatching twice with the same object adds the insets
        // twice; insets is returned as received.
        applyNavigationBars(view, insets, padding)
        return insets
    }

    private fun applyNavigationBars(v: View, insets: r2_2, padding: RetryPolicy): r2_2 {
        padding.bottom += insets.a()
        val vph = h1_2.a
        val isRtl = v.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val start = insets.b()
        val end = insets.c()

        // Start and end insets swap by layout direction: with start 10 and end 20 in RTL, left
        // gains 20 and right gains 10. The fields are then passed to setPaddingRelative in start,
        // top, end, bottom order.
        padding.left += if (isRtl) end else start
        padding.right += if (isRtl) start else end

        v.setPaddingRelative(padding.left, padding.top, padding.right, padding.bottom)
        return insets
    }

    override fun encode(o: Any?, file: File, h: EncodeOptions): Boolean {
        // Writes the decoder's original bytes instead of re-encoding frames; asReadOnlyBuffer
        // gives a separate position, so the decoder's own buffer position is left unchanged.
        val buffer = (((o as y_2<*>).get() as AnimatedImage).state.frameSource as FrameSource).decoder.data.asReadOnlyBuffer()
        try {
            ByteBuffers.writeToFile(buffer, file)
            return true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            return false
        }
    }

    override fun getStrategy(h: EncodeOptions): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    override fun onStartCompress(
        context: Context,
        list: ArrayList<Uri>,
        listener: OnKeyValueResultCallbackListener
    ) {
        // Fills the builder with the context, a new empty list, the input URIs, a CompressRule
        // with code 17 and the listener wrapped in a ResultForwarder with code 4, then calls b().
        val builder = com.bumptech.glide.load.engine.l_2()
        builder.c = context
        builder.r = ArrayList()
        builder.d(list)
        builder.e = CompressRule(17)
        builder.p = com.lorvevan.wukongim.message.i_2(13)
        builder.g = ResultForwarder(listener, 4)
        builder.b()
    }

    fun resolveMode(value: Int): Int {
        // Maps 7 to 6 and every other value, including negatives, to 3.
        return if (value == 7) 6 else 3
    }

    override fun onSuccess(o: Any?) {
        when (type) {

            27 -> {
                val result = o as CommonResponse
            }

            else -> {
                val result = o as CommonResponse
            }

        }
    }

    override fun onError2(code: Int, message: String) {
        val currentType = type
    }

    fun createRequestManager(
        glide: com.bumptech.glide.b_2,
        connectivityMonitor: com.bumptech.glide.manager.h_2,
        lifecycle: n_2,
        context: Context
    ): com.bumptech.glide.l_2 {
        // Type 7 builds CustomRequestManager and every other type builds the base manager, both
        // from the same four arguments.
        return when (type) {

            7 -> CustomRequestManager(glide, connectivityMonitor, lifecycle, context)

            else -> com.bumptech.glide.l_2(glide, connectivityMonitor, lifecycle, context)
        }
    }


    override fun onResult(code: Int, message: String) {
    }
}
