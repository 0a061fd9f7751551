/*
 * Gives one class many unrelated callback roles, chosen by the kind fixed at construction and the
 * target object each method casts before use. Download bookkeeping runs through the SQL table
 * methods on a writable database, streaming-load callbacks update a StateHolder, and chat, upload
 * and call callbacks act on the target's activity, window or holder. pushRope balances rope pieces
 * on a Stack target. Every method casts target without checking, so a caller must build the
 * instance with the kind and target type that match the callbacks it registers, or a
 * ClassCastException is thrown.
 */
package app.callback2

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import app.media.ElementHeader
import app.media.LoadEventListener
import app.media.LoadableHolder
import app.media.LoadErrorAction
import app.download.DownloadDbHelper
import app.ui.listener.ItemClickListener
import app.viewer.ExtrasCallback
import app.view.ViewCallback
import app.menu.AppConfigCallback
import app.menu.MenuCallback
import app.menu.MediaFileUtils
import app.menu.AppLogger
import app.data.store.ItemStore
import app.data.store.StoreItem
import app.download3.UploadListener
import app.net.json.ResponseListener
import app.net.NetHolder
import app.net.RequestCallback
import app.camera.CallEngineHolder
import app.welroro.IncomingWelroRoWindow
import app.work.DispatchHolder
import app.callback.CallbackHolder
import app.chat.base.ServiceHolder
import app.chat.base.WKBaseModelHolder
import app.chat.ui.ChannelState
import app.chat.ui.ChatCallbackHolder
import app.chat.ui.ForwardToastAction
import app.chat.ui.PlayerHolder
import app.chat.ui2.CallStateHolderRef
import app.dispatch4.ChunkHolder
import app.dispatch4.FeedHolder
import app.dispatch4.PeriodTask
import app.dispatch4.RecordHolder
import app.dispatch4.SourceHolder
import app.dispatch4.StateHolder
import app.event.EventBus
import app.extract.SeekInfo
import app.extract.TrackOutput
import app.extract.TrackSink
import app.key.RedEnvelopeClickHandler
import app.reflect.ArrayArgumentVisitor
import app.result.ResultListener
import app.subtitle.SubtitleListener
import app.util.AppHelperHolder
import app.ui.MultiDelegate
import app.widget.ForwardToast
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.manager.r
import com.chat.base.base.WKBaseModel
import com.chat.base.entity.UserLimit
import com.chat.base.glide.ChooseResult
import com.chat.base.glide.ChooseResultModel
import com.chat.base.msg.mediamixed.ActMediaMixed
import com.chat.base.msg.model.WKGifContent
import com.chat.base.net.entity.CommonResponse
import com.chat.sign.model.SignInfo
import com.chat.sign.view.SignDialog
import com.chat.uikit.R
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.chat.ChatPersonalActivity
import com.chat.uikit.chat.ChooseFileActivity
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource.RtspPlaybackException
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource.RtspUdpUnsupportedTransportException
import com.google.common.collect.ImmutableList
import com.google.common.reflect.w_2
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKChannel
import com.lorvevan.wukongim.interfaces.IInterceptResultCallback
import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener
import com.lorvevan.wukongim.msgmodel.WKImageContent
import com.lorvevan.wukongim.msgmodel.WKMediaMessageContent
import com.lorvevan.wukongim.msgmodel.WKVideoContent
import java.io.IOException
import java.net.BindException
import java.util.ArrayList
import java.util.Arrays
import java.util.Stack
import java.util.concurrent.ConcurrentHashMap

/**
 * An instance answers only the callbacks whose cast of target fits what it was built with;
 * branching on kind picks between two roles that share one interface method.
 */
class MultiCallback : SignedCallback, ResponseListener, UploadListener, ExtrasCallback,
    ViewCallback, AppConfigCallback, MenuCallback, ItemStore,
    kotlin.reflect.jvm.internal.impl.load.kotlin.q_2, SubtitleListener, TrackSink, LoadEventListener,
    ResultListener, RedEnvelopeClickHandler, ItemClickListener,
    kotlin.reflect.jvm.internal.impl.serialization.deserialization.h_2 {

    /**
     * Tested against 1 in onSuccess and onError2, against 6 in onComplete and onError, and against
     * 20 in the load callbacks; the int-only constructor also checks 27.
     */
    @JvmField
    val kind: Int

    /**
     * Owned by the caller and cast to a different type in each callback, so its runtime type
     * decides which methods can run without throwing.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null, so the caller must set the public field before any callback that casts
     * it.
     */
    constructor(i: Int, z: Boolean) {
        this.kind = i
    }

    constructor(obj: Any?, i: Int) {
        this.kind = i
        this.target = obj
    }

    /**
     * Kind 27 gets the Stack that pushRope uses; every other kind gets an empty ConcurrentHashMap.
     */
    constructor(i: Int) {
        this.kind = i
        when (i) {
            27 -> this.target = Stack<Any>()
            else -> this.target = ConcurrentHashMap<Any, Any>()
        }
    }

    /**
     * Kind 14 opens the download database at construction, so the SQL methods below share this one
     * writable connection; opening it may create the file, which is disk I/O on the constructing
     * thread.
     */
    constructor(context: Context) {
        this.kind = 14
        this.target = DownloadDbHelper(context, "prdownloader.db", null, 1, 1).writableDatabase
    }

    /**
     * Kind 22 keeps an immutable list built from the argument, so later changes to the caller's
     * list cannot reach it.
     */
    public constructor(list : ImmutableList<Any>) {
        this.kind = 22
        this.target = ImmutableList.copyOf<Any>(list)
    }

    /**
     * When permission is granted, asks the system for one openable, local-only file of any MIME
     * type and starts the activity's registered picker launcher with it; a false result does
     * nothing.
     */
    public override fun onResult(success: Boolean) {
        if (success) {
            val intent = Intent("android.intent.action.GET_CONTENT")
            intent.type = "*/*"
            intent.addCategory("android.intent.category.OPENABLE")
            intent.putExtra("android.intent.extra.LOCAL_ONLY", true)
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false)
            Intent.createChooser(intent, "android.intent.action.SEND")
            val chooseFileActivity = this.target as ChooseFileActivity
            chooseFileActivity.pickFileLauncher.launch(intent)
        }
    }

    /**
     * Forwards the holder's message content once to each chosen channel; an empty selection sends
     * nothing and shows no toast.
     */
    public override fun onResult(list: ArrayList<Any>) {
        if (list.isNotEmpty()) {
            val callbackHolder = this.target as ChatCallbackHolder
            for (it_forword in list) {
                WKIM.getInstance().msgManager.send(
                    callbackHolder.messageContent,
                    it_forword as WKChannel?
                )
            }
            // Requires the holder's context to be an Activity, because the toast is attached to
            // the root view above its content frame.
            val f: ForwardToast = ForwardToast.make(
                (callbackHolder.context as Activity).findViewById<View>(android.R.id.content)!!.rootView as ViewGroup,
                callbackHolder.context.getString(R.string.is_forward)
            )
            f.setAction(ForwardToastAction())
            f.show()
        }
    }

    private fun noteError(code: Int, message: String) {
    }

    /**
     * Keeps the given exception as the cause when there is one, then stores the result in the same
     * loadError field that onLoadError fills before the player is prepared.
     */
    fun recordError(message: String, th: IOException?) {
        val e: IOException = if (th == null) {
            IOException(message)
        } else {
            IOException(message, th)
        }
        (this.target as StateHolder).loadError = e
    }

    /**
     * Takes the list built from target and the classId's a field, delegates to each b_2 entry in
     * order, and returns the first non-null result; an empty list or no match gives null.
     */
    override fun G(
        classId: kotlin.reflect.jvm.internal.impl.name.b_2,
    ): kotlin.reflect.jvm.internal.impl.serialization.deserialization.g_2? {
        for (aVar in kotlin.reflect.jvm.internal.impl.descriptors.q_2.i(
            (this.target as kotlin.reflect.jvm.internal.impl.descriptors.f0),
            classId.a
        ) as ArrayList<kotlin.reflect.jvm.internal.impl.descriptors.b0_2>) {
            if (aVar is kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.b_2) {
                aVar.u.G(classId)?.let { it ->
                    return it
                }
            }
        }
        return null
    }

    /**
     * Joins the incoming window's room with its mode once permission is granted; the boolean
     * argument does not change the path.
     */
    override fun onGranted(z: Boolean) {
        androidx.camera.core.impl.utils.e.y()
        val engine = CallEngineHolder.engine
        val callWindow = this.target as IncomingWelroRoWindow
        val callerId = callWindow.roomId
        engine.joinRoom(callWindow.mode, callerId)
    }

    /**
     * Sends the picked media into the chat, gated by the channel's user limit: a null limit or an
     * uploadPictureOrVideo of 0 only shows the no-permission toast.
     */
    public override fun onExtras(list: ArrayList<Any?>) {
        val data = list as ArrayList<ChooseResult>
        val uploadChatActivity = this.target as r
        val userLimit: UserLimit? = (uploadChatActivity.f as ChannelState).userLimit
        val chatActivity = uploadChatActivity.e_2 as ChatActivity
        if (userLimit != null && userLimit.uploadPictureOrVideo != 0) {
            // The d flag sends every choice to the mixed-media screen as one batch instead of
            // sending messages here.
            if (uploadChatActivity.d) {
                val arrayList = ArrayList<ChooseResult>(data)
                val intent = Intent(chatActivity, ActMediaMixed::class.java)
                intent.putParcelableArrayListExtra("medias", arrayList)
                try {
                    chatActivity.mediaLauncher.launch(intent)
                } catch (unused: Exception) {
                    chatActivity.startActivityForResult(intent, 1001)
                }
            } else {
                val size = data.size
                val channelState = uploadChatActivity.f as ChannelState
                // A single video is checked and sent on its own; if it is over the limit, the
                // toast is shown and nothing is sent.
                if (size == 1 && data[0].model == ChooseResultModel.video) {
                    val path: String = data[0].path
                    val size2 = w_2.r(path)
                    // The limit is in units of 1048576 bytes, so a max of 20 allows values up to
                    // 20 * 1048576 = 20971520.
                    if (size2 > channelState.userLimit.uploadPictureOrVideoMax * 1048576) {
                        AppLogger.INSTANCE.showToast(
                            chatActivity.getString(
                                R.string.upload_size_limit,
                                "" + channelState.userLimit.uploadPictureOrVideoMax
                            )
                        )
                        return
                    }
                    val wKVideoContent = WKVideoContent()
                    wKVideoContent.coverLocalPath = MediaFileUtils.getVideoCover(data[0].path)
                    wKVideoContent.localPath = data[0].path
                    // Integer division truncates, so a duration of 65400 becomes 65.
                    wKVideoContent.second = MediaFileUtils.getVideoDuration(data[0].path) / 1000L
                    wKVideoContent.size = size2
                    chatActivity.sendMessage(wKVideoContent)
                    return
                }
                // Each item is checked on its own, so oversized items are skipped with one toast
                // each while the rest are still sent; three oversized picks show three toasts.
                for (i in 0 until data.size) {
                    val path2 = data[i].path
                    val component2 = w_2.r(path2)
                    if (component2 > channelState.userLimit.uploadPictureOrVideoMax * 1048576) {
                        AppLogger.INSTANCE.showToast(
                            chatActivity.getString(
                                R.string.upload_size_limit,
                                "" + channelState.userLimit.uploadPictureOrVideoMax
                            )
                        )
                    } else if (data[i].model == ChooseResultModel.video) {
                        val wKVideoContent2 = WKVideoContent()
                        wKVideoContent2.coverLocalPath = MediaFileUtils.getVideoCover(path2)
                        wKVideoContent2.localPath = path2
                        wKVideoContent2.second = MediaFileUtils.getVideoDuration(path2) / 1000L
                        wKVideoContent2.size = component2
                        chatActivity.sendMessage(wKVideoContent2)
                    } else {
                        // GIFs are sent as stickers only when the sticker module is registered
                        if (w_2.u(path2) && EventBus.INSTANCE.invoke(null, "is_register_sticker") is Boolean) {
                            val wKGifContent = WKGifContent()
                            wKGifContent.format = "gif"
                            wKGifContent.localPath = path2
                            // Width and height are filled in only when the file decodes; otherwise
                            // they keep their defaults and the GIF is still sent.
                            val decodeFile: Bitmap? = BitmapFactory.decodeFile(path2)
                            if (decodeFile != null) {
                                wKGifContent.height = decodeFile.height
                                wKGifContent.width = decodeFile.width
                            }
                            chatActivity.sendMessage(wKGifContent)
                            continue
                        }
                        // Anything that is not a video, and not a GIF sent as a sticker, goes out
                        // as a plain image message.
                        chatActivity.sendMessage(WKImageContent(path2))
                    }
                }
            }
            return
        }
        // Reached only when the limit is missing or forbids uploads, because the allowed path
        // returns first.
        AppLogger.INSTANCE.showToast(chatActivity.getString(R.string.upload_no_permission))
    }

    // Entries that were not modified during the last 30 days
    override fun getItems(): List<StoreItem> {
        // Returns an empty list when nothing matches; an exception is printed and whatever rows
        // were read before it are returned.
        val downloadItemList: MutableList<StoreItem> = ArrayList()
        var cursor: Cursor? = null
        try {
            // 2592000 seconds times 1000 is 2592000000 ms, so the cutoff is the current time minus
            // that many milliseconds, and rows at or before it are returned.
            val thirtyDays = 2592000 * 1000L
            val lastModifiedAt = System.currentTimeMillis() - thirtyDays
            val query = "SELECT * FROM prdownloader WHERE last_modified_at <= $lastModifiedAt"
            cursor = (this.target as SQLiteDatabase).rawQuery(query, null)
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val downloadItem = StoreItem()
                    downloadItem.id = cursor.getInt(cursor.getColumnIndex("id"))
                    downloadItem.url = cursor.getString(cursor.getColumnIndex("url"))
                    downloadItem.etag = cursor.getString(cursor.getColumnIndex("etag"))
                    downloadItem.dirPath = cursor.getString(cursor.getColumnIndex("dir_path"))
                    downloadItem.fileName = cursor.getString(cursor.getColumnIndex("file_name"))
                    downloadItem.totalBytes = cursor.getLong(cursor.getColumnIndex("total_bytes"))
                    downloadItem.downloadedBytes = cursor.getLong(cursor.getColumnIndex("downloaded_bytes"))
                    downloadItem.lastModifiedAt = cursor.getLong(cursor.getColumnIndex("last_modified_at"))
                    downloadItemList.add(downloadItem)
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on success and on error alike, so the cursor is closed whether or not the loop
            // finishes.
            cursor?.close()
        }
        return downloadItemList
    }

    /**
     * For kinds other than 6, puts the uploaded URL on the pending video content and reports
     * success to the listener. Kind 6 posts the URL to the server through the shared base model
     * instead.
     */
    override fun onComplete(str: String) {
        if (this.kind != 6) {
            val uploadRtspTrack = this.target as w_2
            val content: WKMediaMessageContent = uploadRtspTrack.e_2 as WKVideoContent
            content.url = str
            (uploadRtspTrack.f as IUploadAttacResultListener).onUploadResult(true, content)
        } else {
            val a: WKBaseModel = WKBaseModelHolder.model
            val cb = (this.target as DispatchHolder).callbackHolder as CallbackHolder
            val d: NetHolder = cb.netHolder as NetHolder
            // Wraps the holder's NetHolder in a kind-3 delegate so the request result reaches it
            // through a kind-22 RequestCallback.
            val delegate = MultiDelegate(d, 3)
            // Builds the request body from the "url" key and the uploaded string.
            val jsonObject: JSONObject = com.google.common.base.c_2.g("url", str)
            a
                .request(WKBaseModel.createService(ServiceHolder::class.java).postUrl(jsonObject),
                RequestCallback(delegate, 22))
        }
    }

    /**
     * Resolves each direct supertype of the given class and keeps only those that resolve to type
     * e. The target's f maps each one, and an unmapped result falls back to the supertype itself,
     * so the output keeps supertype order with the mapped entries substituted in.
     */
    override fun getSuperclassesOf(p0: Any?): Iterable<kotlin.reflect.jvm.internal.impl.descriptors.e?> {
        val supertypes = (p0 as kotlin.reflect.jvm.internal.impl.descriptors.e).q().h()
        val result : MutableList<kotlin.reflect.jvm.internal.impl.descriptors.e?> = ArrayList()

        for (element in supertypes as Iterable<kotlin.reflect.jvm.internal.impl.types.w_2>) {
            val descriptor = element.S().a()
            val aVar = descriptor?.a()
            val resolved = (aVar as? kotlin.reflect.jvm.internal.impl.descriptors.e)
            var mapped: kotlin.reflect.jvm.internal.impl.descriptors.e? = null
            if (resolved != null) {
                mapped = (this.target as kotlin.reflect.jvm.internal.impl.builtins.jvm.q_2).f(resolved)
                if (mapped == null) {
                    mapped = resolved
                }
            }
            if (mapped != null) {
                result.add(mapped)
            }
        }
        return result
    }

    /**
     * The first argument is stored in downloaded_bytes and the second in last_modified_at, and the
     * row is matched by id using the third; an id with no row updates nothing, and exceptions are
     * only printed.
     */
    override fun updateRange(lowerIndex: Long, upperIndex: Long, etag: Int) {
        try {
            val downloadItem =
                ContentValues().apply {
                    put("downloaded_bytes", lowerIndex)
                    put("last_modified_at", upperIndex)
                }
            val db = this.target as SQLiteDatabase
            db.update("prdownloader", downloadItem,
                "id = ? ", arrayOf(etag.toString()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLoadCanceled(
        streamLoadEvent: LoadableHolder,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        released: Boolean
    ) {
        when (this.kind) {
            20 -> {
                streamLoadEvent as FeedHolder
            }
            else -> {
                streamLoadEvent as ChunkHolder
            }
        }
    }

    /**
     * Writes every StoreItem field as its own column, so the table must have all eight columns.
     */
    public override fun addItem(downloadItem: StoreItem) {
        try {
            val contentValues = ContentValues().apply {
                put("id", downloadItem.id)
                put("url", downloadItem.url)
                put("etag", downloadItem.etag)
                put("dir_path", downloadItem.dirPath)
                put("file_name", downloadItem.fileName)
                put("total_bytes", downloadItem.totalBytes)
                put("downloaded_bytes", downloadItem.downloadedBytes)
                put("last_modified_at", downloadItem.lastModifiedAt)
            }
            val db = this.target as SQLiteDatabase
            // SQLiteDatabase.insert reports a constraint failure by returning -1 instead of
            // throwing, so the catch only sees other errors.
            db.insert("prdownloader", null, contentValues)
        }
        catch (exp : Exception) {
            exp.printStackTrace()
        }
    }

    /**
     * Decides retry policy for a failed load. Kind 20 uses the player state, and every other kind
     * returns DONT_RETRY.
     */
    override fun onLoadError(
        loadable: LoadableHolder,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        error: IOException,
        errorCount: Int
    ): ElementHeader {
        when (this.kind) {
            20 -> {
                val streamLoadEvent = (loadable as FeedHolder)
                val player_PlayerElement = (this.target as StateHolder)
                // Before preparation the error is stored for later, and the load is not retried.
                if (!player_PlayerElement.prepared) {
                    player_PlayerElement.loadError = error
                } else if (error.cause is BindException) {
                    // Post-increment means counts 0, 1 and 2 retry, so a port bind failure is
                    // retried three times and the fourth gives up.
                    val i = player_PlayerElement.bindRetryCount
                    player_PlayerElement.bindRetryCount = i + 1
                    if (i < 3) {
                        return LoadErrorAction.RETRY
                    }
                } else {
                    // Any other error after preparation becomes a playback exception that names
                    // the track's URI.
                    player_PlayerElement.playbackException =
                        RtspPlaybackException(streamLoadEvent.track.uri.toString(), error)
                }
                return LoadErrorAction.DONT_RETRY
            }
            else -> {
                loadable as ChunkHolder
                if (!(this.target as SourceHolder).released) {
                    val mediaUtils: MediaFileUtils = (this.target as SourceHolder).mediaUtils
                }
                return LoadErrorAction.DONT_RETRY
            }
        }
    }

    /**
     * The volume is applied only when the flag is true; otherwise the call does nothing.
     */
    public override fun setVolume(f: Float, z: Boolean) {
        if (z) {
            PlayerHolder.applyVolume(this.target as PlayerHolder, f)
        }
    }

    override fun k() {
    }

    override fun l(
        name: kotlin.reflect.jvm.internal.impl.name.g_2?,
        value: kotlin.reflect.jvm.internal.impl.resolve.constants.f_2
    ) {
    }

    override fun m(name: kotlin.reflect.jvm.internal.impl.name.g_2?, value: Any?) {
    }

    override fun n(
        classId: kotlin.reflect.jvm.internal.impl.name.b_2,
        name: kotlin.reflect.jvm.internal.impl.name.g_2
    ): kotlin.reflect.jvm.internal.impl.load.kotlin.q_2? {
        return null
    }

    override fun o(
        name: kotlin.reflect.jvm.internal.impl.name.g_2?,
        enumClassId: kotlin.reflect.jvm.internal.impl.name.b_2,
        entryName: kotlin.reflect.jvm.internal.impl.name.g_2
    ) {
    }

    /**
     * The failure half of onSuccess's else branch: for kinds other than 1, it tells the intercept
     * callback false; kind 1 ignores errors.
     */
    public override fun onError2(i: Int, str: String) {
        if (this.kind != 1) {
            (this.target as IInterceptResultCallback).onResult(false)
        }
    }

    /**
     * Only choice 1 clears the chat. It clears the local channel state first, then the stored
     * messages for the same channel id with channel type 1, then confirms with a toast.
     */
    public override fun onClick(i: Int) {
        if (i != 1) {
            return
        }
        val a = CallStateHolderRef.state
        val context2 = this.target as ChatPersonalActivity
        a.clearChannel(context2.channelId, 1.toByte())
        WKIM.getInstance().msgManager.clearWithChannel(context2.channelId, 1.toByte())
        context2.showToast(R.string.cleared)
    }

    // ItemClickListener: item clicks carry no action for this callback.
    override fun onItemClick(holder: com.chad.library.adapter.base.f_2, view: View, position: Int) {}

    /**
     * Shows the denial toast, tells the call engine the permission result was false, and only then
     * dismisses the window.
     */
    override fun onDenied() {
        val callWindow = this.target as IncomingWelroRoWindow
        val context = callWindow.context
        Toast.makeText(context, context.getString(com.norravo.call.R.string.call_kit_per_denine), Toast.LENGTH_SHORT).show()
        androidx.camera.core.impl.utils.e.y()
        CallEngineHolder.engine.onPermissionResult(false)
        callWindow.dismiss()
    }

    /**
     * Kind 1 stores the sign info on the dialog and refreshes its three text views. Other kinds
     * tell the intercept callback true without reading the response.
     */
    public override fun onSuccess(obj: Any?) {
        if (this.kind == 1) {
            val signInfo = obj as SignInfo?
            val signHolder = this.target as AppHelperHolder
            val dialog = signHolder.dialog as SignDialog
            dialog.signInfo = signInfo
            val textView2 = signHolder.secondText as TextView
            val textView3 = signHolder.thirdText as TextView
            dialog.updateSignState(signHolder.firstText as TextView, textView2, textView3)
        } else {
            val commonResponse = obj as CommonResponse?
            (this.target as IInterceptResultCallback).onResult(true)
        }
    }

    /**
     * Posts a kind-1 PeriodTask to the holder's handler, so the work runs on that handler's thread
     * rather than the caller's.
     */
    override fun postRefresh() {
        val player_PlayerElement = this.target as StateHolder
        player_PlayerElement.handler.post(PeriodTask(player_PlayerElement, 1))
    }

    override fun onEnd() {
    }

    /**
     * Returns an ArrayArgumentVisitor only when the name's b() is "b". Any other name, or a null
     * name, gives null.
     */
    override fun q(name: kotlin.reflect.jvm.internal.impl.name.g_2?): kotlin.reflect.jvm.internal.impl.load.kotlin.r? {
        if ("b" == name?.b()) {
            return ArrayArgumentVisitor(this, 2)
        }
        return null
    }

    override fun onSeekInfo(seekInfo: SeekInfo) {
    }

    /**
     * Deleting an id that has no row changes nothing; exceptions are only printed.
     */
    override fun remove(downloadId: Int) {
        try {
            val query = "DELETE FROM prdownloader WHERE id = $downloadId"
            (this.target as SQLiteDatabase).execSQL(query)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same handler path as postRefresh, but with a kind-0 PeriodTask.
     */
    override fun scheduleUpdate() {
        val player_PlayerElement = this.target as StateHolder
        player_PlayerElement.handler.post(PeriodTask(player_PlayerElement, 0))
    }

    /**
     * Reads only the first matching row, and sets id from the argument rather than from the
     * cursor. It returns null when no row matches or when reading throws.
     */
    override fun getItem(downloadId: Int): StoreItem? {
        var cursor: Cursor? = null
        var downloadItem: StoreItem? = null
        try {
            val query = "SELECT * FROM prdownloader WHERE id = $downloadId"
            cursor = (this.target as SQLiteDatabase).rawQuery(query, null)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    downloadItem = StoreItem()
                    downloadItem.id = downloadId
                    downloadItem.url = cursor.getString(cursor.getColumnIndex("url"))
                    downloadItem.etag = cursor.getString(cursor.getColumnIndex("etag"))
                    downloadItem.dirPath = cursor.getString(cursor.getColumnIndex("dir_path"))
                    downloadItem.fileName = cursor.getString(cursor.getColumnIndex("file_name"))
                    downloadItem.totalBytes =  cursor.getLong(cursor.getColumnIndex("total_bytes"))
                    downloadItem.downloadedBytes = cursor.getLong(cursor.getColumnIndex("downloaded_bytes"))
                    downloadItem.lastModifiedAt = cursor.getLong(cursor.getColumnIndex("last_modified_at"))
                    return downloadItem
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return downloadItem
    }

    // Pushes a piece onto the stack of balanced trees, merging smaller trees so the stack stays ordered by depth
    fun pushRope(pop: kotlin.reflect.jvm.internal.impl.protobuf.e) {
        // A piece for which l() is true is pushed with rebalancing. Otherwise it must be an e0_2,
        // whose two halves e and f are pushed recursively, left then right, so the concatenation
        // order is kept.
        if (pop.l()) {
            val byVal = pop.size()
            val minLengths = kotlin.reflect.jvm.internal.impl.protobuf.e0_2.s
            // Finds the depth bucket for the piece size in the shared table of minimum lengths.
            var binarySearch = java.util.Arrays.binarySearch(minLengths, byVal)
            if (binarySearch < 0) {
                // A missing size yields -(insertion point) - 1, and this turns it into the index
                // just below the insertion point. A size between the entries at indexes 3 and 4
                // returns -5, which becomes 3.
                binarySearch = -(binarySearch + 1) - 1
            }
            val minLenByDepth = minLengths[binarySearch + 1]
            val stack = (this.target as java.util.Stack<kotlin.reflect.jvm.internal.impl.protobuf.e>)
            // With an empty stack, or a top tree at least as long as the next bucket's minimum,
            // the piece is pushed as is.
            if (!stack.isEmpty() &&
                stack.peek().size() < minLenByDepth
            ) {
                val minLenThisDepth = minLengths[binarySearch]
                var treeRight: kotlin.reflect.jvm.internal.impl.protobuf.e = stack.pop()
                // Trees below this bucket's minimum are folded into one right-hand tree first,
                // each popped tree going on the left, so the original order holds.
                while (!stack.isEmpty() &&
                    stack.peek().size() < minLenThisDepth
                ) {
                    val leftTreeToLeft = stack.pop()
                    treeRight =
                        kotlin.reflect.jvm.internal.impl.protobuf.e0_2(leftTreeToLeft, treeRight)
                }
                var joinedTreeRight =
                    kotlin.reflect.jvm.internal.impl.protobuf.e0_2(treeRight, pop)
                // The joined tree keeps absorbing tops that are shorter than the minimum one
                // bucket above its own d, so no tree left on the stack is too short for the one
                // above it.
                while (!stack.isEmpty()) {
                    val minBinaryDepth = kotlin.reflect.jvm.internal.impl.protobuf.e0_2.s
                    var binarySearch2 =
                        java.util.Arrays.binarySearch(minBinaryDepth, joinedTreeRight.d)
                    if (binarySearch2 < 0) {
                        binarySearch2 = -(binarySearch2 + 1) - 1
                    }
                    val treeDepth = binarySearch2 + 1
                    if (stack.peek().size() >= minBinaryDepth[treeDepth]) {
                        break
                    }
                    val leftTreeToLeft2 = stack.pop()
                    joinedTreeRight =
                        kotlin.reflect.jvm.internal.impl.protobuf.e0_2(
                            leftTreeToLeft2,
                            joinedTreeRight
                        )
                }
                stack.push(joinedTreeRight)
                return
            }
            stack.push(pop)
        } else {
            // Any other piece type fails fast with its class name in the message.
            if (pop !is kotlin.reflect.jvm.internal.impl.protobuf.e0_2) {
                val s = pop.javaClass.toString()
                val i1 = s.length + 49
                val s1 = android.support.v4.media.session.f_2.t(
                    StringBuilder(i1),
                    "Has a new type of ByteString been created? Found ", s
                )
                throw IllegalArgumentException(s1)
            }
            this.pushRope(pop.e)
            this.pushRope(pop.f)
        }
    }

    /**
     * For kind 20, a non-zero buffered position cancels the first loader wrapper holding this
     * exact loadable, compared by identity, and sets the client's play state to 1. A zero position
     * retries the transport once, unless a retry already happened.
     */
    override fun onLoadCompleted(
        loadable: LoadableHolder,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long
    ): Unit {
        when (this.kind) {
            20 -> {
                val streamLoadEvent = loadable as FeedHolder
                val player_PlayerElement = this.target as StateHolder
                if (player_PlayerElement.getBufferedPosition() != 0L) {
                    var i = 0
                    while (true) {
                        if (i < player_PlayerElement.loaderWrappers.size) {
                            val recordHolder = player_PlayerElement.loaderWrappers[i] as RecordHolder
                            if (recordHolder.loadInfo.loadable === streamLoadEvent) {
                                recordHolder.cancelLoad()
                                break
                            }
                            i++
                        } else {
                            break
                        }
                    }
                    player_PlayerElement.client.playState = 1
                    return
                }
                if (!player_PlayerElement.transportRetried) {
                    StateHolder.retryTransport(player_PlayerElement)
                }
                return
            }
            else -> {
                loadable as ChunkHolder
                return
            }
        }
    }

    override fun getSampleQueue(
        id: Int,
        type: Int
    ): TrackOutput {
        // The id indexes loaderWrappers directly and the type is not consulted, so an id outside
        // the list throws IndexOutOfBoundsException.
        val track = (this.target as StateHolder).loaderWrappers[id] as RecordHolder
        return track.sampleQueue
    }

    /**
     * The error half of onComplete. For kinds other than 6 it reports a failed upload with the
     * same video content; kind 6 only shows the message through AppLogger.
     */
    override fun onError(str: String) {
        if (this.kind != 6) {
            val playOperator_PlayerElement = this.target as w_2
            (playOperator_PlayerElement.f as IUploadAttacResultListener).onUploadResult(
                false,
                playOperator_PlayerElement.e_2 as WKVideoContent
            )
        } else {
            AppLogger.INSTANCE.show(2, str)
        }
    }

    /**
     * A UDP-unsupported transport error triggers one transport retry, sharing the transportRetried
     * flag with onLoadCompleted. Any other error, or a second such error, is stored as the
     * playback exception.
     */
    fun onPlaybackError(error: RtspPlaybackException) {
        val z = error is RtspUdpUnsupportedTransportException

        val playerElement_player1 = this.target as StateHolder
        if (z && !playerElement_player1.transportRetried) {
            StateHolder.retryTransport(playerElement_player1)
        } else {
            playerElement_player1.playbackException = error
        }
    }
}
