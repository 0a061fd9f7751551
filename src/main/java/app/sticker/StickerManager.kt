/*
 * Keeps sticker rows in the SQLite table sticker_tab, keyed by emoji_id and platform (0 or 1),
 * plus one marker row per platform with emoji_id -1 that carries the list's version. saveStickers
 * writes a whole list inside one transaction: it saves each sticker through saveSticker, which
 * updates or inserts, then writes the marker row, and it commits only if every step succeeded. The
 * same class also answers many callback interfaces. It loads Glide images only for a valid
 * context, builds MediaCodec adapters that release the codec on failure, and uses modeType, fixed
 * by the constructor, to choose what onSuccess does with a response.
 */
package app.sticker

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.util.Log
import android.view.GestureDetector
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import androidx.camera.core.impl.j1_2
import binding.Binding
import bitmap.BitmapProcessor
import camera.CameraInitializer
import codec.CodecAdapter
import codec.CodecAdapterFactory
import codec.CodecConfiguration
import com.chat.base.R.drawable
import com.chat.base.entity.StickerEntity
import com.chat.base.net.entity.CommonResponse
import com.chat.base.views.Kvideo
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import app.compat2.CompatHelper
import db.StickerManagerHolder
import event.EventCenter
import extractor.EmptyTrackWriter
import extractor.ExtractorSink
import extractor.SeekInfo
import extractor.TrackWriter
import app.gesture.TouchGestureListener
import app.media.support.CompositeHandler
import io.reactivex.rxjava3.functions.Consumer
import java.io.IOException
import java.nio.ByteBuffer
import java.sql.Date
import java.sql.Time
import java.sql.Timestamp
import java.util.Objects
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Modality
import loader.UnifiedFlvLoader
import app.net.json.ResponseListener
import scheduling.BindingFactory
import scheduling.ScheduledBinding
import scheduling.SchedulerTarget
import scheduling.SchedulerType
import app.data.store.ItemStore
import app.data.store.StoreItem
import trace.TraceHelper
import ui.ClickHandler
import util.ListHelper
import v4.AppInfoHolder

/**
 * One object serves many roles, and modeType is the only state the roles share; onSuccess reads it
 * to choose a branch.
 */
open class StickerManager : ResponseListener, BitmapProcessor,
    com.bumptech.glide.load.resource.bitmap.d0_2, com.bumptech.glide.manager.n_2, Consumer<Any>,
    ImageEngine, ExtractorSink, ItemStore,
    kotlin.reflect.jvm.internal.impl.protobuf.s_2<kotlin.reflect.jvm.internal.impl.protobuf.r>,
    BindingFactory, ClickHandler, com.alibaba.fastjson.util.i_2, CodecAdapterFactory {
    private fun notifyStatus(status: Int, logStr: String) {
    }

    private fun notifyFailure(type: Int, errorMsg: String) {
    }

    private fun trackEvent(eventCode: Int, eventName: String) {
    }

    private fun trackError(channelId: Int, state: String) {
    }

    companion object {
        /**
         * Returns an empty string when there is no bridge or no platform-0 marker row.
         * saveStickers relies on that empty string to choose between inserting and updating the
         * marker.
         */
        @JvmStatic
        fun getLatestVersionPlatform0(): String? {
            val query = AppInfoHolder.instance
            val bridge = query.getBridge()
            if (bridge == null) {
                return ""
            }
            // getBridge is called a second time here, so it must still return the bridge that was
            // checked just above.
            val database = query.getBridge().database as SQLiteDatabase
            var entity: StickerEntity? = null
            // The row with emoji_id -1 holds the version of the platform's sticker list
            val cursor = database.rawQuery("select * from sticker_tab where emoji_id = -1 and platform = 0", null)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    entity = readSticker(cursor)
                }
                // The cursor is closed after at most one row is read, so only the first match
                // decides the version.
                cursor.close()
            }
            return if (entity != null) entity.version else ""
        }

        /**
         * Same as the platform-0 lookup, but for the platform = 1 marker row.
         */
        @JvmStatic
        fun getLatestVersionPlatform1(): String? {
            val query = AppInfoHolder.instance
            val bridge = query.getBridge()
            if (bridge == null) {
                return ""
            }
            val database = query.getBridge().database as SQLiteDatabase
            var entity: StickerEntity? = null
            // The row with emoji_id -1 holds the version of the platform's sticker list
            val cursor = database.rawQuery("select * from sticker_tab where emoji_id = -1 and platform = 1", null)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    entity = readSticker(cursor)
                }
                cursor.close()
            }
            return if (entity != null) entity.version else ""
        }

        /**
         * The cursor must already be on a row holding emoji_id, emoji_url, sort and version. The
         * platform column is not read, so the returned entity does not say which platform it came
         * from.
         */
        @JvmStatic
        fun readSticker(cursor: Cursor): StickerEntity {
            val emojiId = cursor.getInt(cursor.getColumnIndex("emoji_id"))
            val emojiUrl = cursor.getString(cursor.getColumnIndex("emoji_url"))
            val sort = cursor.getInt(cursor.getColumnIndex("sort"))
            val version = cursor.getString(cursor.getColumnIndex("version"))

            return StickerEntity().apply {
                this.emojiId = emojiId
                this.emojiUrl = emojiUrl
                this.sort = sort
                this.version = version
            }
        }

        /**
         * Matches by both emoji_id and platform: sticker 42 on platform 1 gives the where args
         * "42" and "1". If building the values throws, an empty ContentValues is passed to the
         * update.
         */
        @JvmStatic
        fun updateSticker(sticker: StickerEntity, isPlatform1: Boolean) {
            val whereArgs = arrayOf(sticker.emojiId.toString(), if (isPlatform1) "1" else "0")
            whereArgs[0] = sticker.emojiId.toString()
            var values = ContentValues()
            try {
                values = sticker.toContentValues(isPlatform1)
            } catch (e: Exception) {
            }
            AppInfoHolder.instance.getBridge().update("sticker_tab", values, "emoji_id=? AND platform=?", whereArgs)
        }

        /**
         * The codec is created from codecInfo.name inside a trace section that carries the codec
         * name, so it can be told apart in traces.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(dataSourceRequest: CodecConfiguration): MediaCodec {
            val codecName = dataSourceRequest.codecInfo.name
            TraceHelper.beginSection("createCodec:$codecName")
            val codec = MediaCodec.createByCodecName(codecName)
            TraceHelper.endSection()
            return codec
        }

        /**
         * A null receiver gives an empty ContentValues. Otherwise all five columns are set, with
         * platform stored as the integer 1 or 0.
         */
        @JvmStatic
        fun StickerEntity?.toContentValues(isPlatform1: Boolean): ContentValues {
            val values = ContentValues()
            this?.let { model ->
                values.put("emoji_id", model.emojiId)
                values.put("emoji_url", model.emojiUrl)
                values.put("sort", model.sort)
                values.put("version", model.version)
                values.put("platform", if (isPlatform1) 1 else 0)
            }

            return values
        }
    }

    /**
     * Chooses the onSuccess branch: 5 saves a sticker list, 23 reads the response status. The
     * constructors fix it at 16, 23 or 2, or take it from the caller.
     */
    val modeType: Int

    constructor(modeType: Int) {
        this.modeType = modeType
    }

    constructor(context: Context, callback: com.lorvevan.wukongim.message.i_2) {
        modeType = 16
        ViewConfiguration.get(context).scaledTouchSlop
        GestureDetector(context, TouchGestureListener(this, 1))
    }

    constructor(handler: CompositeHandler) {
        this.modeType = 23
    }

    /**
     * Sets mode 2 and passes a wrapper around cameraManagerCompat to CameraInitializer.initialize
     * as the last step.
     */
    constructor(
        cameraRepository: androidx.camera.camera2.internal.q_2,
        cameraManagerCompat: androidx.camera.camera2.internal.compat.j_2,
        availableCamerasLimiter: j1_2,
        cameraCoordinator: androidx.camera.core.impl.utils.executor.l_2,
        executor: androidx.camera.core.impl.utils.executor.e
    ) {
        modeType = 2
        val deviceLevel =
            cameraManagerCompat.a(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) as Int?
        deviceLevel?.toInt()
        CompatHelper(availableCamerasLimiter)
        CameraInitializer.initialize(androidx.camera.camera2.internal.k_2(cameraManagerCompat))
    }

    /**
     * Every load method first checks the context with ActivityCompatHelper.assertValidRequest and
     * returns without loading if that check fails.
     */
    override fun loadImage(context: Context?, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        com.bumptech.glide.b_2.c(context).t(url).N(imageView)
    }

    /**
     * Bounds the request by maxWidth and maxHeight and sends the result to a Kvideo wrapper around
     * imageView on UnifiedFlvLoader.executor.
     */
    override fun loadImage(context: Context?, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        val request = com.bumptech.glide.b_2.c(context)
            .t(url)
            .K_2(com.bumptech.glide.request.g_2().t(maxWidth, maxHeight))
        request.O(Kvideo(imageView, 1), null, request, UnifiedFlvLoader.executor)
    }

    /**
     * Album covers are requested at 180 by 180, with the value 8 passed along and
     * ps_image_placeholder shown.
     */
    override fun loadAlbumCover(context: Context?, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        com.bumptech.glide.b_2.c(context)
            .b()
            .S(url)
            .t(180, 180)
            .B()
            .H(com.bumptech.glide.load.resource.bitmap.h_2(), com.bumptech.glide.load.resource.bitmap.x(8))
            .u(drawable.ps_image_placeholder)
            .N(imageView)
    }

    /**
     * Grid cells are requested at 200 by 200 with the same placeholder drawable.
     */
    override fun loadGridImage(context: Context?, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        com.bumptech.glide.b_2.c(context).t(url).t(200, 200).d().u(com.chat.base.R.drawable.ps_image_placeholder).N(
            imageView
        )
    }

    override fun accept(t: Any) {
        // No value is accepted: null fails the parameter check, anything else the cast
        if (t == null) {
            throw NullPointerException()
        }
        throw ClassCastException()
    }

    /**
     * The default binding uses SchedulerType.DEFAULT and no target scheduler; create passes both
     * of its arguments through.
     */
    override fun createDefault(): Binding {
        return ScheduledBinding(SchedulerType.DEFAULT, null)
    }

    override fun create(scheduler: SchedulerType, targetScheduler: SchedulerTarget): Binding {
        return ScheduledBinding(scheduler, targetScheduler)
    }

    /**
     * True only for exactly java.sql Date, Time or Timestamp; a null value compares false. A value
     * that is not a Class makes the cast throw ClassCastException.
     */
    override fun apply_2(value: Any?): Any? {
        val candidate = value as Class<*>?
        return candidate == Date::class.java || candidate == Time::class.java ||
                candidate == Timestamp::class.java
    }

    /**
     * Steps run in a fixed order: create, then configure, then start, each inside its own trace
     * section. Flag 0 configures the codec as a decoder.
     */
    @Throws(IOException::class)
    override fun createAdapter(dataSourceRequest: CodecConfiguration): CodecAdapter {
        var codec: MediaCodec? = null
        try {
            codec = createCodec(dataSourceRequest)
            TraceHelper.beginSection("configureCodec")
            codec.configure(dataSourceRequest.mediaFormat, dataSourceRequest.surface, dataSourceRequest.crypto, 0)
            TraceHelper.endSection()
            TraceHelper.beginSection("startCodec")
            codec.start()
            TraceHelper.endSection()
            return top.zibin.luban.io.a_2(codec)
        } catch (e: IOException) {
            if (codec != null) {
                codec.release()
            }
            throw e
        } catch (e: RuntimeException) {
            if (codec != null) {
                codec.release()
            }
            throw e
        }
    }

    /**
     * Always reports false and leaves the bitmap untouched.
     */
    override fun transform(context: Context?, bitmap: Bitmap?, scale: Float): Boolean {
        return false
    }

    override fun onBitmapReplaced(
        resource: Bitmap,
        bitmap: Bitmap
    ) {

    }

    override fun remove(targetId: Int) {
    }

    override fun release() {
    }

    override fun endTracks() {
    }

    override fun addItem(obj: StoreItem) {
    }

    override fun getItem(id: Int): StoreItem? {
        return null
    }

    /**
     * Each call returns a new EmptyTrackWriter, whatever width and height are given.
     */
    override fun track(width: Int, height: Int): TrackWriter {
        return EmptyTrackWriter()
    }

    /**
     * Returns whatever Modality.valueOf gives for this number.
     */
    override fun l(number: Int): kotlin.reflect.jvm.internal.impl.protobuf.r? {
        return Modality.valueOf(number)
    }

    override fun onError2(code: Int, message: String?) {
        val mode = modeType
    }

    override fun getItems(): List<*>? {
        return null
    }

    /**
     * A result of the wrong type fails the cast in any branch.
     */
    override fun onSuccess(result: Any?) {
        when (modeType) {
            5 -> {
                // A null or empty list does nothing in mode 5; neither the save nor the refresh
                // event happens.
                val list = result as List<*>?
                if (list != null && !list.isEmpty()) {
                    // The save runs while holding the holder's instance as a lock, so it does not
                    // overlap other code that locks the same object. Stickers from this path
                    // always go to platform 0.
                    val manager = StickerManagerHolder.instance
                    synchronized(manager) {
                        manager.saveStickers(list, false)
                    }
                    EventCenter.instance.post(null, "wk_refresh_favorite_sticker")
                }
            }
            27 -> {
                val response = result as CommonResponse?
            }
            23 -> {
                // Unlike the other branches, this cast is to a non-null type, so a null result
                // fails here.
                val status = (result as CommonResponse).status
            }
            else -> {
                val response = result as CommonResponse?
            }
        }
    }

    /**
     * obj must be a ByteBuffer; it is wrapped and set as the extractor's data source, and any
     * other type throws ClassCastException.
     */
    @Throws(IOException::class)
    override fun g(extractor: MediaExtractor, obj: Any?) {
        val byteBuffer: ByteBuffer = obj as ByteBuffer
        extractor.setDataSource(com.bumptech.glide.load.resource.bitmap.c0_2(byteBuffer))
    }

    /**
     * Same ByteBuffer rule as for the extractor, applied to the metadata retriever.
     */
    override fun n(retriever: MediaMetadataRetriever, obj: Any?) {
        val byteBuffer: ByteBuffer = obj as ByteBuffer
        retriever.setDataSource(com.bumptech.glide.load.resource.bitmap.c0_2(byteBuffer))
    }

    override fun onClick(view: View) {
    }

    override fun updateRange(start: Long, end: Long, flags: Int) {
    }

    override fun pauseRequests(context: Context?) {
        com.bumptech.glide.b_2.c(context).u()
    }

    override fun resumeRequests(context: Context?) {
        com.bumptech.glide.b_2.c(context).v()
    }

    open fun isSequenceValid(sequence: CharSequence?): Boolean {
        return false;
    }

    /**
     * True only when this object is an EdgeVariant.
     */
    open fun isEdgeVariant(): Boolean {
        return this is EdgeVariant
    }

    /**
     * Makes an upsert: an existing row with the same emoji_id and platform is updated, and
     * otherwise a new row is inserted. It is synchronized on this object, and saveStickers can
     * call it while already holding that lock.
     */
    @Synchronized
    fun saveSticker(sticker: StickerEntity, isPlatform1: Boolean) {
        var values = ContentValues()
        // If building the values throws, the empty ContentValues is kept and the insert below is
        // attempted with it.
        try {
            values = sticker.toContentValues(isPlatform1)
        } catch (e: Exception) {
        }
        try {
            val whereArgs = arrayOf(sticker.emojiId.toString(), if (isPlatform1) "1" else "0")
            val query = AppInfoHolder.instance
            val cursor = (query.getBridge().database as SQLiteDatabase).rawQuery(
                "select * from sticker_tab where emoji_id = ? and platform = ?",
                whereArgs
            )
            // Any matching row counts: count 1 leads to updateSticker, count 0 leads to an insert.
            if (cursor != null && cursor.count > 0) {
                Log.d("Sticker", "当前sticker已存在，执行更新操作 ${sticker.emojiId}")
                updateSticker(sticker, isPlatform1)
            } else if ((query.getBridge().database as SQLiteDatabase).insert("sticker_tab", null, values) <= 0L) {
                Log.e("Sticker", "Failed to insert sticker with emojiId ${sticker.emojiId}")
            }
            cursor?.close()
        } catch (e: Exception) {
            val message = e.message
            Objects.requireNonNull(message)
            Log.e("Sticker", "数据库操作异常：" + message)
            // Inside a batch transaction the error propagates so saveStickers rolls the batch back.
            if ((AppInfoHolder.instance.getBridge()?.database as? SQLiteDatabase)?.inTransaction() == true) {
                throw e
            }
        }
    }

    /**
     * A null or empty list returns at once, without opening a transaction.
     */
    @Synchronized
    fun saveStickers(
        stickers: List<*>?,
        isPlatform1: Boolean
    ) {
        if (ListHelper.isEmpty(stickers)) {
            return
        }
        try {
            val database = AppInfoHolder.instance.getBridge().database as SQLiteDatabase
            database.beginTransaction()
            stickers?.let {
                var i2 = 0
                while (i2 < it.size) {
                    // Each element is cast to StickerEntity; an element of any other type throws,
                    // is caught below, and the whole batch is rolled back.
                    saveSticker(it[i2] as StickerEntity, isPlatform1)
                    i2++
                }
                // The row with emoji_id -1 records the version of the saved list
                val stickerEntity = StickerEntity()
                stickerEntity.apply {
                    emojiId = -1
                    emojiUrl = ""
                    // The marker takes its version from the last element only. If the last sticker
                    // has version 7, the marker row records 7 whatever the earlier stickers carry.
                    version = (it[it.size - 1] as StickerEntity).version
                }
                // No marker version stored yet means the marker must be inserted; otherwise the
                // existing marker is updated in place.
                if (TextUtils.isEmpty(if (isPlatform1) getLatestVersionPlatform1() else getLatestVersionPlatform0())) {
                    saveSticker(stickerEntity, isPlatform1)
                } else {
                    updateSticker(stickerEntity, isPlatform1)
                }
                val target = AppInfoHolder.instance.getBridge().database as SQLiteDatabase
                // Marks success only after every sticker and the marker are written; the commit
                // happens at the endTransaction at the bottom.
                target.setTransactionSuccessful()
            }
        } catch (e: Exception) {
            // Ending the transaction without marking it successful rolls back every row of the
            // batch. The exception is then swallowed, so callers see nothing.
            if ((AppInfoHolder.instance.getBridge().database as SQLiteDatabase).inTransaction()) {
                (AppInfoHolder.instance.getBridge().database as SQLiteDatabase).endTransaction()
            }
            return
        } catch (th: Throwable) {
            // Errors outside Exception also roll back, but they are rethrown.
            if ((AppInfoHolder.instance.getBridge().database as SQLiteDatabase).inTransaction()) {
                (AppInfoHolder.instance.getBridge().database as SQLiteDatabase).endTransaction()
            }
            throw th
        }
        // Reached only on success, so ending the transaction here commits it; the check avoids
        // ending a transaction that is not open.
        if (!(AppInfoHolder.instance.getBridge().database as SQLiteDatabase).inTransaction()) {
            return
        }
        (AppInfoHolder.instance.getBridge().database as SQLiteDatabase).endTransaction()
    }

    override fun setSeekInfo(seekInfo: SeekInfo?) {
    }

    /**
     * Draws a line from baseline's current point to (scaleFactor, 0); focusX and focusY are not
     * used.
     */
    open fun applyScale(scaleFactor: Float, focusX: Float, focusY: Float, baseline: PathBuilder) {
        baseline.lineTo(scaleFactor, 0.0f)
    }

}
