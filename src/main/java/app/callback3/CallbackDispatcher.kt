/*
 * Implements many unrelated callback interfaces from the Android platform, the WKIM chat SDK,
 * RxJava, CameraX and the app's own UI in a single class, and the constructor's type code picks
 * the branch wherever one method serves several call sites. The message callbacks read state from
 * the WKIM singleton's managers and send server requests through MessageApi.model, using service
 * calls built by WKBaseModel.createService. Attachment uploads are routed by message type to
 * UploadManager.uploader. For mixed messages, one total and two atomic counters are created per
 * message and handed to every per-item upload callback. Other members rebuild a subtitle cue from
 * a Bundle, supply a camera preview surface, pad a view for window insets and open login or
 * area-code screens.
 */
package app.callback3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.text.Layout
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.View

import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chat.base.base.WKBaseModel
import com.chat.base.config.AppConfig
import com.chat.base.config.AppConfig2
import com.chat.base.ui.components.SwitchView
import com.chat.login.ui.ChooseAreaCodeActivity
import com.chat.login.ui.PCLoginViewActivity
import com.chat.login.ui.WKWebLoginActivity
import com.google.android.exoplayer2.Bundleable
import com.google.common.base.r
import com.google.common.reflect.w_2
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKMsg
import com.lorvevan.wukongim.entity.WKMsgExtra
import com.lorvevan.wukongim.interfaces.IMessageStoreBeforeIntercept
import com.lorvevan.wukongim.interfaces.ISyncChannelMsgBack
import com.lorvevan.wukongim.interfaces.ISyncChannelMsgListener
import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener
import com.lorvevan.wukongim.interfaces.IUploadAttachmentListener
import com.lorvevan.wukongim.interfaces.IUploadMsgExtraListener
import com.lorvevan.wukongim.msgmodel.WKMediaMessageContent
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent
import com.lorvevan.wukongim.msgmodel.WKVideoContent

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

import actions.ActivityAction
import actions.ContextAction

import adapters.ItemClickAction

import api.MessageApi
import api.MessageService

import camera.SurfaceCleanup

import common.MainExecutors
import common.ViewClickHelper

import events.EventBus
import app.menu.ResultListener

import functions.Mapper

import handlers.ModelCallback
import app.callback2.MultiCallback

import keyboard.KeyboardResult

import listener.ItemClickListener

import requests.RequestCallback

import subtitle.SubtitleCue

import app.menu.AppLogger
import ui.OptionClickListener
import ui.TextResultListener

import app.download3.FileUploader
import app.download3.UploadManager

import util.LogUtils
import util.MediaFileUtils

import widget.SwitchChangeListener

/**
 * Shared implementation of many small callbacks; [type] selects the behaviour where one interface is used in several places.
 */
class CallbackDispatcher(val type: Int) :
    IMessageStoreBeforeIntercept, IUploadAttachmentListener, ISyncChannelMsgListener,
    IUploadMsgExtraListener, TextResultListener, ResultListener, ContextAction, SwitchChangeListener,
    OptionClickListener, r<Any?, Any?>, Bundleable.Creator<Bundleable>,
    ObservableTransformer<Any, Any>, Mapper, ItemClickListener, ActivityAction,
    ObservableOnSubscribe<List<WKMsg>>, Preview.SurfaceProvider, OnApplyWindowInsetsListener {

    /**
     * For type 13 the input is cast to KeyboardResult and returned unchanged. Any other type casts
     * it to a list and returns null. A value of the wrong class throws ClassCastException, but
     * null passes both casts because they target nullable types.
     */
    override fun apply(input: Any?): Any? {
        return when(type) {
            13 -> {
                input as KeyboardResult?
            }
            else -> {
                input as List<*>?
                null
            }
        }
    }

    /**
     * Saves a non-empty result under "api_base_url" and posts it on the "update_base_url" event. A
     * null or empty result does nothing at all.
     */
    override fun onResult(result: String?) {
        if (!TextUtils.isEmpty(result)) {
            var url: String = result!!
            val lowerCase = url.lowercase(Locale.getDefault())
            if (!lowerCase.startsWith("http")) {
                url = "http://$url"
            }
            AppConfig2.getInstance().putString("api_base_url", url)
            EventBus.instance.post(url, "update_base_url")
        }
    }

    /**
     * Used through compose, this subscribes upstream on the io scheduler and delivers every item
     * and terminal event on the Android main thread.
     */
    override fun apply(observable: Observable<Any>): ObservableSource<Any> {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Any code other than 200 logs msg at level 3 through AppLogger, and 200 stays silent. Every
     * type value, listed or not, takes this same path.
     */
    override fun onResult(code: Int, msg: String?) {
              when(type) {
                17 -> {
                       if (code != 200) AppLogger.instance.log(3, msg)
                }
                18 -> {
                      if (code != 200) AppLogger.instance.log(3, msg)
                }
                19 -> {
                       if (code != 200) AppLogger.instance.log(3, msg)
                }
                20 -> {
                 if (code != 200) AppLogger.instance.log(3, msg)
                }
                21 -> {
                    if (code != 200) AppLogger.instance.log(3, msg)
                }
                     else -> {
                    if (code != 200) {
                        AppLogger.instance.log(3, msg)
                    }
                }
              }
    }

    override fun subscribe(emitter: ObservableEmitter<List<WKMsg>>) {
        // Emits the whole result of msgManager.getAll() as one onNext item, read at subscription
        // time on whichever scheduler the subscription runs.
        emitter.onNext(WKIM.getInstance().msgManager.getAll())
    }

    /**
     * The texture is created with name 0 and detached, and its default buffer is sized from the
     * request's b width and height. The Surface wrapping it goes to CameraX together with the
     * main-thread executor and a SurfaceCleanup built with both the surface and the texture.
     */
    override fun onSurfaceRequested(surfaceSession: SurfaceRequest) {
        val surfaceTexture = SurfaceTexture(0)
        surfaceTexture.setDefaultBufferSize(surfaceSession.b.getWidth(), surfaceSession.b.getHeight())
        surfaceTexture.detachFromGLContext()
        val inputSurface = Surface(surfaceTexture)
        surfaceSession.provideSurface(inputSurface, MainExecutors.mainThreadExecutor(), SurfaceCleanup(1, inputSurface, surfaceTexture))
    }

    /**
     * Rebuilds a SubtitleCue from the keys defined on SubtitleCue. A missing float falls back to
     * -3.4028235E38f (negative Float.MAX_VALUE) and a missing int to Int.MIN_VALUE; shearDegrees
     * is the exception and defaults to 0. A missing text, alignment or bitmap comes back as null.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        val text: CharSequence? = bundle.getCharSequence(SubtitleCue.KEY_TEXT)
        val textAlignment = bundle.getSerializable(SubtitleCue.KEY_TEXT_ALIGNMENT) as Layout.Alignment?
        val multiRowAlignment = bundle.getSerializable(SubtitleCue.KEY_MULTI_ROW_ALIGNMENT) as Layout.Alignment?
        val bitmap = bundle.getParcelable<Bitmap>(SubtitleCue.KEY_BITMAP)
        val line: Float
        val lineType: Int
        // Line and line type are read only as a pair. A bundle with KEY_LINE 0.5 but no
        // KEY_LINE_TYPE gives line -3.4028235E38f and lineType Int.MIN_VALUE, so 0.5 is dropped.
        if (bundle.containsKey(SubtitleCue.KEY_LINE) && bundle.containsKey(SubtitleCue.KEY_LINE_TYPE)) {
            line = bundle.getFloat(SubtitleCue.KEY_LINE)
            lineType = bundle.getInt(SubtitleCue.KEY_LINE_TYPE)
        } else {
            line = -3.4028235E38f
            lineType = Int.MIN_VALUE
        }
        val lineAnchor = if (bundle.containsKey(SubtitleCue.KEY_LINE_ANCHOR)) bundle.getInt(SubtitleCue.KEY_LINE_ANCHOR) else Int.MIN_VALUE
        val position = if (bundle.containsKey(SubtitleCue.KEY_POSITION)) bundle.getFloat(SubtitleCue.KEY_POSITION) else -3.4028235E38f
        val positionAnchor = if (bundle.containsKey(SubtitleCue.KEY_POSITION_ANCHOR)) bundle.getInt(SubtitleCue.KEY_POSITION_ANCHOR) else Int.MIN_VALUE
        val textSizeType: Int
        val textSize: Float
        // Text size and its type follow the same all-or-nothing rule as line and line type.
        if (bundle.containsKey(SubtitleCue.KEY_TEXT_SIZE) && bundle.containsKey(SubtitleCue.KEY_TEXT_SIZE_TYPE)) {
            textSize = bundle.getFloat(SubtitleCue.KEY_TEXT_SIZE)
            textSizeType = bundle.getInt(SubtitleCue.KEY_TEXT_SIZE_TYPE)
        } else {
            textSize = -3.4028235E38f
            textSizeType = Int.MIN_VALUE
        }
        val size = if (bundle.containsKey(SubtitleCue.KEY_SIZE)) bundle.getFloat(SubtitleCue.KEY_SIZE) else -3.4028235E38f
        val bitmapHeight = if (bundle.containsKey(SubtitleCue.KEY_BITMAP_HEIGHT)) bundle.getFloat(SubtitleCue.KEY_BITMAP_HEIGHT) else -3.4028235E38f
        val hasWindowColor: Boolean
        val windowColor: Int
        // hasWindowColor records only whether the colour key exists. The colour value falls back
        // to -16777216 when the key is absent.
        if (bundle.containsKey(SubtitleCue.KEY_WINDOW_COLOR)) {
            windowColor = bundle.getInt(SubtitleCue.KEY_WINDOW_COLOR)
            hasWindowColor = true
        } else {
            windowColor = -16777216
            hasWindowColor = false
        }
        // The window colour only counts as set when the flag is stored as well
        val windowColorSet = if (!bundle.getBoolean(SubtitleCue.KEY_WINDOW_COLOR_SET, false)) false else hasWindowColor
        val verticalType = if (bundle.containsKey(SubtitleCue.KEY_VERTICAL_TYPE)) bundle.getInt(SubtitleCue.KEY_VERTICAL_TYPE) else Int.MIN_VALUE
        val shearDegrees = if (bundle.containsKey(SubtitleCue.KEY_SHEAR_DEGREES)) bundle.getFloat(SubtitleCue.KEY_SHEAR_DEGREES) else 0.0f
        // Arguments are positional, so this order must match SubtitleCue's constructor. Note that
        // textSizeType comes before textSize here, the reverse of the order they were read in.
        return SubtitleCue(text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position,
            positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shearDegrees)
    }

    override fun onSwitchChanged(switchView: SwitchView, isChecked: Boolean) {
        // Nothing to do on a switch change here.
    }

    /**
     * Type 9 builds ItemClickAction with 0 as its third argument, and every other type passes 1.
     * The click then goes through ViewClickHelper.performClick on the tapped view.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(type) {
            9 -> {
                ViewClickHelper.performClick(view, ItemClickAction(adapter, position, 0))
            }
            else -> {
                ViewClickHelper.performClick(view, ItemClickAction(adapter, position, 1))
            }
        }
    }

    /**
     * Type 5 needs an Activity and opens PCLoginViewActivity. Type 6 opens WKWebLoginActivity from
     * any Context, and every other type opens ChooseAreaCodeActivity with "set_result" set to
     * true. Each intent gets flag 268435456 added. A target that is null or of the wrong class
     * makes the cast throw before anything starts, and the method always returns null.
     */
    override fun invoke(target: Any?): Any? {
        when(type){
            5-> {
                val activity = target as Activity
                val intent = Intent(activity, PCLoginViewActivity::class.java)
                intent.addFlags(268435456)
                activity.startActivity(intent)
            }
            6-> {
                val context = target as Context
                val intent = Intent(context, WKWebLoginActivity::class.java)
                intent.addFlags(268435456)
                context.startActivity(intent)
            }
            else->{
                    val context = target as Context
                    val intent = Intent(context, ChooseAreaCodeActivity::class.java)
                    intent.putExtra("set_result", true)
                    intent.addFlags(268435456)
                    context.startActivity(intent)
            }
        }
        return null

    }

    /**
     * Returns false only for a type-20 message whose channel's remoteExtraMap holds a "screenshot"
     * entry that is null or 0. A null msg, any other type, an unknown channel, a null map or a
     * missing key all return true.
     */
    override fun isSaveMsg(msg: WKMsg?): Boolean {
        var result = true
        if (msg != null && msg.type == 20) {
            val channel = WKIM.getInstance().channelManager.getChannel(msg.channelID, msg.channelType)
            if (channel != null) {
                val remoteExtraMap = channel.remoteExtraMap
                if (remoteExtraMap != null && remoteExtraMap.containsKey("screenshot")) {
                    val screenshot = channel.remoteExtraMap["screenshot"]
                    // A null value is treated as 0, and a non-Int value throws ClassCastException.
                    // For example, screenshot 1 keeps the message, while 0 or null makes the
                    // method return false.
                    if ((if (screenshot != null) screenshot as Int else 0) == 0) {
                        result = false
                    }
                }
            }
        }
        return result
    }

    /**
     * Only type 4 reacts, and only to tab 1, by posting "show_set_chat_pwd" with null data. Every
     * other tab or type is ignored.
     */
    override fun onClick(tab: Int) {
        when(type){
            4->    if (tab == 1) {
                EventBus.instance.post(null, "show_set_chat_pwd")
            }
        }
    }

    override fun onUpload(extra: WKMsgExtra) {
        // message_seq comes from the locally stored message. If no local message has this ID, 0 is
        // sent instead.
        val message = WKIM.getInstance().msgManager.getWithMessageID(extra.messageID)
        val messageSeq = message?.messageSeq ?: 0
        val model = MessageApi.model
        val jsonObject = JSONObject()
        jsonObject.put("message_id", extra.messageID)
        jsonObject.put("message_seq", messageSeq)
        jsonObject.put("channel_id", extra.channelID)
        jsonObject.put("channel_type", extra.channelType)
        jsonObject.put("content_edit", extra.contentEdit)
        // The edit payload goes to editMessage, and the response is handled by
        // RequestCallback(27).
        model.request(WKBaseModel.createService(MessageService::class.java).editMessage(jsonObject), RequestCallback(27))
    }

    /**
     * Routing by message type works like this: types 2, 3, 4, 6 and 8 take the single-media
     * branch, 5 takes the video branch and 17 the mixed branch. Any other type returns without
     * ever calling the listener.
     */
    override fun onUploadAttachmentListener(msg: WKMsg, listener: IUploadAttacResultListener) {
        val manager = MixedManagerHolder.manager
        val msgType = msg.type
        if (msgType != 2 && msgType != 3 && msgType != 4 && msgType != 6 && msgType != 8) {
            if (msgType == 5) {
                val videoContent = msg.baseContentMsgModel as WKVideoContent
                // A video counts as done only when both cover and url are set. Otherwise only the
                // cover file is uploaded here, with the result sent to w_2, built with 14, where
                // the single-media branch uses 9.
                if (!TextUtils.isEmpty(videoContent.cover) && !TextUtils.isEmpty(videoContent.url)) {
                    listener.onUploadResult(true, msg.baseContentMsgModel)
                } else {
                    val uploader = UploadManager.uploader
                    val uploadPath = FileUploader.buildSimplePath(msg.channelID, msg.channelType, videoContent.coverLocalPath)
                    val coverLocalPath = videoContent.coverLocalPath
                    uploader.requestUploadUrl(uploadPath, coverLocalPath, "chat", -1, coverLocalPath,
                        w_2(videoContent, msg, listener, 14, false))
                }
            } else if (msgType == 17) {
                Log.d("MixedMedia", "uploadChatAttachment: \u5a92\u4f53\u6d88\u606f===")
                val mixedContent = msg.baseContentMsgModel as WKMixedMessageContent
                val content = mixedContent.content
                if (content != null) {
                    val items = content.items
                    if (items != null && !items.isEmpty()) {
                        // Items that still need uploading, with their positions in the message
                        val pendingItems = ArrayList<WKMixedMessageContent.MediaItem>()
                        val pendingIndexes = ArrayList<Int>()
                        var videoCount = 0
                        // An item is pending only if it has a local path and no URL yet. For
                        // example, items [image with url, local video, local image] give two
                        // pending items with pendingIndexes [1, 2] and videoCount 1.
                        for (i in 0 until mixedContent.content.items.size) {
                            val item = mixedContent.content.items[i]
                            if (!TextUtils.isEmpty(item.localPath) && TextUtils.isEmpty(item.url)) {
                                pendingItems.add(item)
                                pendingIndexes.add(i)
                                if ("video".equals(item.mediaType, ignoreCase = true)) {
                                    videoCount++
                                }
                            }
                        }
                        // Each video also needs its cover uploaded
                        val total = pendingItems.size + videoCount
                        // In that example total is 2 + 1 = 3. When nothing is pending, success is
                        // reported at once with the content unchanged and no counters are created.
                        if (total == 0) {
                            listener.onUploadResult(true, mixedContent)
                            return
                        }
                        val successCount = AtomicInteger(0)
                        val finishedCount = AtomicInteger(0)
                        val registry = UploadTaskHolder.registry
                        // An entry for this message's clientMsgNO already in the registry stops
                        // the method before any upload starts and without notifying the listener.
                        // The cast assumes tasks is a ConcurrentHashMap.
                        if ((registry.tasks as ConcurrentHashMap<String, Any>)[msg.clientMsgNO] != null) {
                            return
                        }
                        for (i in 0 until pendingItems.size) {
                            val item = pendingItems[i]
                            val index = pendingIndexes[i]
                            if ("video" == item.mediaType) {
                                // A video that already has a cover URL calls onCoverReady with the
                                // shared total and counters in place of a cover upload. It then
                                // uploads the video itself through manager.uploadVideo with its
                                // original index.
                                if (!TextUtils.isEmpty(item.cover)) {
                                    MixedMessageManager.onCoverReady(mixedContent, listener, total, successCount, finishedCount)
                                    manager.uploadVideo(msg, item, mixedContent, listener, total, successCount, finishedCount, index)
                                } else {
                                    // If no local cover path is set, one is derived from the video
                                    // file and stored on the item, so the upload path and the
                                    // upload both use it.
                                    if (TextUtils.isEmpty(item.localCoverPath)) {
                                        val coverPath = MediaFileUtils.getVideoCoverPath(item.localPath)
                                        Log.d("MixedMedia", "initListener  coverLocalPath: $coverPath")
                                        item.localCoverPath = coverPath
                                    }
                                    val uploader = UploadManager.uploader
                                    // buildFilePath gets the item's index in the message as a
                                    // string, which the single-file branches built with
                                    // buildSimplePath do not pass.
                                    val uploadPath = FileUploader.buildFilePath(msg.channelID, msg.channelType, item.localCoverPath, "" + index)
                                    val localCoverPath = item.localCoverPath
                                    uploader.requestUploadUrl(uploadPath, localCoverPath, "chat", -1, localCoverPath,
                                        CoverUploadCallback(manager, item, mixedContent, listener, total, successCount, finishedCount, msg, index))
                                }
                            } else {
                                Log.d("MixedMedia",
                                    "processMixedImageAttachment: \u51c6\u5907\u4e0a\u4f20\u56fe\u7247===" + item.localPath)
                                val uploader = UploadManager.uploader
                                val uploadPath = FileUploader.buildFilePath(msg.channelID, msg.channelType, item.localPath, "" + index)
                                val localPath = item.localPath
                                // Image uploads pass msg.type as the fourth argument, while both
                                // cover uploads pass -1.
                                uploader.requestUploadUrl(uploadPath, localPath, "chat", msg.type, localPath,
                                    ImageUploadCallback(manager, item, mixedContent, listener, total, successCount, finishedCount))
                            }
                        }
                        // Returning here keeps the success call below from running once per-item
                        // uploads have been started.
                        return
                    }
                }
                // This is reached when the mixed content or its item list is null or empty, and it
                // reports success with the content as is.
                listener.onUploadResult(true, mixedContent)
            }
        } else {
            // For single media, an existing url reports success at once. A local path is uploaded
            // with the result sent to w_2 built with 9. With neither set, failure is reported with
            // the message's content.
            val mediaContent = msg.baseContentMsgModel as WKMediaMessageContent
            if (!TextUtils.isEmpty(mediaContent.url)) {
                listener.onUploadResult(true, mediaContent)
            } else if (!TextUtils.isEmpty(mediaContent.localPath)) {
                val uploader = UploadManager.uploader
                val uploadPath = FileUploader.buildSimplePath(msg.channelID, msg.channelType, mediaContent.localPath)
                val localPath = mediaContent.localPath
                uploader.requestUploadUrl(uploadPath, localPath, "chat", msg.type, localPath, w_2(mediaContent, msg, listener, 9, false))
            } else {
                listener.onUploadResult(false, msg.baseContentMsgModel)
            }
        }
    }

    /**
     * The top padding comes from statusBars.top, and the bottom padding from the larger of the
     * navigationBars and gestureInsets bottoms; left and right padding keep their current values.
     * For example, bottoms of 48 and 60 give a bottom padding of 60. The insets are returned
     * unchanged, so they still reach child views.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val impl = insets.a
        val statusBars = impl.f(1)
        val navigationBars = impl.f(2)
        val gestureInsets = impl.f(16)
        val max = Math.max(navigationBars.bottom, gestureInsets.bottom)
        v.setPadding(v.paddingLeft, statusBars.top, v.paddingRight, max)
        return insets
    }

    /**
     * The request body is logged before it is sent, and it includes the device UUID from
     * AppConfig. The response goes to ModelCallback, built with the model, 16, the given back
     * (which may be null) and false.
     */
    override fun syncChannelMsgs(channelID: String?, channelType: Byte, startMessageSeq: Long, endMessageSeq: Long,
                                 limit: Int, pullMode: Int, back: ISyncChannelMsgBack?) {
        Log.d("TAG", "initIMListener: \u9891\u9053\u4fe1\u606f\u540c\u6b65-------------\u300b")
        val model = MessageApi.model
        val jsonObject = JSONObject()
        jsonObject.put("channel_id", channelID)
        jsonObject.put("channel_type", channelType)
        jsonObject.put("start_message_seq", startMessageSeq)
        jsonObject.put("end_message_seq", endMessageSeq)
        jsonObject.put("limit", limit)
        jsonObject.put("pull_mode", pullMode)
        jsonObject.put("device_uuid", AppConfig.getDeviceUuid())
        LogUtils.log("SyncMsg", "\u8bf7\u6c42message/channel/sync\u63a5\u53e3\u7684\u53c2\u6570" + jsonObject)
        model.request(WKBaseModel.createService(MessageService::class.java).syncChannelMessages(jsonObject),
            ModelCallback(model, 16, back, false))
    }
}
