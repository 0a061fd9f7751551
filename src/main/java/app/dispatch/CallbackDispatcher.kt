package app.dispatch

import account.AccountModel
import account.AccountService
import analytics.ErrorEvents
import analytics.EventCollector
import analytics.EventTime
import analytics.MetricsListener
import analytics.NetworkEvents
import analytics.PendingFormat
import analytics.AnalyticsCallback
import analytics.SessionDescriptor
import android.app.Activity
import android.content.Context
import android.media.DeniedByServerException
import android.media.MediaCodec
import android.media.MediaDrm
import android.media.MediaDrmResetException
import android.media.NotProvisionedException
import android.os.SystemClock
import android.system.ErrnoException
import android.system.OsConstants
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.a2_2
import androidx.camera.core.impl.t0_2
import androidx.camera.core.m1_2
import bridge.ResultBridge
import app.chat.ui.ChannelListCallback
import callbacks.OpenSettingsListener
import cameraview.SurfaceResultConsumer
import cameraview.TextureSurfaceHolder
import chat.ChatSettingsHolder
import chat.ForwardTipCallback
import chat.SettingUpdateCallback
import app.ui.listener.ItemChildClickListener
import com.chat.base.base.WKBaseModel
import com.chat.base.config.AccountPrefs
import com.chat.base.entity.NewFriendEntity
import com.chat.base.entity.PopupMenuItem
import com.chat.base.entity.UserInfoEntity
import com.chat.base.ui.components.SwitchView
import com.chat.base.views.captcha.CaptchaSliderView
import com.chat.base.views.captcha.SliderResultListener
import com.chat.login.ui.IDSettingActivity
import com.chat.login.ui.WKLoginActivity
import com.chat.uikit.R
import com.chat.uikit.TabActivity
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.chat.FileDetailActivity
import com.chat.uikit.chat.msgmodel.WKCardContent
import com.chat.uikit.contacts.ChooseContactsActivity
import com.chat.uikit.contacts.ContactsActivity
import com.chat.uikit.contacts.NewFriendsActivity
import com.chat.uikit.user.DeregisterActivity
import com.chat.uikit.user.SetUserRemarkActivity
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.audio.AudioSink.InitializationException
import com.google.android.exoplayer2.audio.AudioSink.WriteException
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager.MissingSchemeDataException
import com.google.android.exoplayer2.drm.DrmSession.DrmSessionException
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.h2_2
import com.google.android.exoplayer2.j0_2
import com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException
import com.google.android.exoplayer2.t1_2
import com.google.android.exoplayer2.upstream.FileDataSource.FileDataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidContentTypeException
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException
import com.google.android.exoplayer2.upstream.`UdpDataSource$UdpDataSourceException` as UdpDataSourceException
import com.luck.picture.lib.entity.LocalMedia
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKChannel
import com.lorvevan.wukongim.entity.WKMsg
import com.lorvevan.wukongim.entity.WKSendOptions
import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener
import com.lorvevan.wukongim.message.WKConnection
import com.lorvevan.wukongim.msgmodel.WKMessageContent
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent
import com.lorvevan.wukongim.msgmodel.WKTextContent
import deregister.DeregisterCallback
import download.DownloadFailure
import app.download2.DownloadListener
import app.download2.DownloadManager
import download.DownloadTask
import drm.DrmData
import executors.ExecutorProvider
import friend.FriendModel
import friend.FriendService
import group.GroupModel
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import label.SaveLabelParams
import app.login.LoginPresenter
import app.login.LoginView
import media.ChatMessageAdapter
import media.MediaUrlHelper
import mediasource.LoadData
import mediautil.EventFlags
import mediautil.EventFlagsListener
import mediautil.ListenerEvent
import mediautil.NetworkTypeMonitor
import mediautil.PlatformUtil
import menu.ChooseCallback
import app.subtitle.MenuAction
import app.subtitle.MenuItem2
import events.EventBus
import mixed.MixedMediaAdapter
import app.net.json.ResultCallback
import newfriend.NewFriendItemMenu
import newfriend.RequestListenerBridge
import notice.MessageBar
import org.json.JSONException
import org.json.JSONObject
import preview.MediaPreviewer
import provider.ForwardItemProvider
import provider.MediaItemProvider
import provider.TextItemProvider
import registry.ActionRegistry
import upload.UploadCallback
import utils.DialogClickListener
import utils.DialogUtils
import app.menu.ListUtils
import app.ui2.SwitchViewListener

/** Shared callback that dispatches to the handler selected by [kind]. */
@Suppress("ImplicitNullableNothingType", "KotlinConstantConditions", "PublicFunctionNaming", "IfNullToElvis", "LongName", "ReturnCount")
class CallbackDispatcher(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val payload: Any?) : DialogClickListener, ResultCallback, androidx.concurrent.futures.i_2, t0_2, Consumer<Any>, EventFlagsListener, ListenerEvent, IUploadAttacResultListener, ChannelListCallback, SwitchViewListener, ItemChildClickListener, ChooseCallback, ObservableOnSubscribe<Any>, PopupMenuItem.IClick, SliderResultListener {

    /**
     * Dialog button handler. Kind 0 expects a DeregisterActivity owner and every other kind a
     * ChooseContactsActivity owner. The owner casts throw ClassCastException when kind and owner
     * were paired wrongly at construction. Only i == 1 starts work: for kind 0 any other value
     * does nothing, while the contacts branch finishes the activity either way.
     */
    override fun onClick(i: Int) {
        when(kind) {
            0 -> {
                val outer = owner as DeregisterActivity
                if(i == 1) {
                    val model: WKBaseModel = AccountModel.instance
                    val callback = DeregisterCallback(outer, 2)
                    // payload is passed as the deregister argument, so for kind 0 it must be a
                    // String or null. The server reply reaches DeregisterCallback through
                    // ResultBridge, not through this dispatcher.
                    model.request(WKBaseModel.createService(AccountService::class.java).deregister(payload as String?), ResultBridge(callback, 23))
                }
            }
            else -> {
                val outer: Activity = owner as ChooseContactsActivity
                if(i == 1) {
                    // payload may be null here; SaveLabelParams receives the list unchanged, with
                    // no check for an empty selection.
                    val selectedChannels = payload as ArrayList<*>?
                    val labelParams = SaveLabelParams(outer, selectedChannels)
                    // The label save is handed to ActionRegistry under the key "save_label", and
                    // finish() is called as soon as invoke returns.
                    ActionRegistry.instance.invoke(labelParams, "save_label")
                    outer.finish()

                } else {
                    // Any button other than 1 closes the screen without saving a label.
                    outer.finish()
                }
            }
        }
    }

    /**
     * Status callback with code i and message s. Kind 1 serves a SetUserRemarkActivity and every
     * other kind a NewFriendsActivity. Only 200 takes the success path. For kind 1 any other code
     * is ignored; the other branch shows s as a toast.
     */
    override fun onResult(i: Int, s: String?) {
        when(kind) {
            1 -> {
                val outer = owner as SetUserRemarkActivity
                if (i == 200) {
                    // The remark is written into the local channel store for outer.channelID with
                    // channel type 1, using payload as the text. RESULT_OK is set before finish()
                    // so the caller's result handler sees the change.
                    WKIM.getInstance().channelManager.updateRemark(outer.channelID, 1.toByte(), payload as String?)
                    outer.setResult(Activity.RESULT_OK)
                    outer.finish()
                }
            }
            else -> {
                val outer = owner as NewFriendsActivity
                if (i == 200) {
                    val newFriendEntityPayload = payload as NewFriendEntity
                    // Linear scan of adapter list b for the entry whose apply_uid equals the
                    // payload's. The first match passes its index to w and ends the method, so
                    // duplicates after it are left alone; no match returns silently.
                    for (k in 0 until outer.adapter.b.size) {
                        // Every element is cast to NewFriendEntity, so any other item type in b
                        // throws here before a match is found.
                        val newFriendEntity = outer.adapter.b[k] as NewFriendEntity
                        if (newFriendEntity.apply_uid == newFriendEntityPayload.apply_uid) {
                            outer.adapter.w(k)
                            return
                        }
                    }
                    return
                }
                // Reached only for codes other than 200, because the success path always returns
                // above.
                outer.showToast(s)
            }
        }

    }

    /**
     * Menu click that deletes a friend request. owner must be a NewFriendItemMenu and payload the
     * NewFriendEntity being removed.
     */
    override fun onClick() {
        val adapter = (owner as NewFriendItemMenu).adapter
        val activity = adapter.activity
        val model: WKBaseModel = FriendModel.instance
        val data = payload as NewFriendEntity
        val applyUid = data.apply_uid
        // Kind 24 is not 1, so when this dispatcher's onResult(Int, String?) runs it takes the
        // NewFriendsActivity branch. That branch removes the matching entry on 200 and otherwise
        // shows the message. The activity passed as owner must therefore be a NewFriendsActivity.
        val callback = CallbackDispatcher(24, activity, data)
        // The apply uid is the only request argument; RequestListenerBridge carries the new
        // dispatcher as the reply handler.
        model.request(WKBaseModel.createService(FriendService::class.java).deleteApply(applyUid), RequestListenerBridge(callback, 12))
    }

    /**
     * Switch handler for the "flame" channel setting. Changes that arrive while the view has no
     * focus are ignored, so nothing is sent for them.
     */
    override fun onSwitchChanged(view: SwitchView, checked: Boolean) {
        if(view.isFocus) {
            val outer = owner as ChatSettingsHolder
            val channelType = outer.activity.currentChannel().channelType
            val switchView = payload as SwitchView
            val chatActivity = outer.activity
            // Channel type 1 routes to FriendModel and any other type to GroupModel. Both send 1
            // for checked and 0 for unchecked, and pass 0 or 1 respectively as the last
            // SettingUpdateCallback argument along with the switch and its new state.
            if(channelType == 1.toByte()) {
                FriendModel.instance.updateSetting(chatActivity.currentChannel().channelID, "flame", if(checked) 1 else 0, SettingUpdateCallback(switchView, checked, outer, 0))
            } else {
                GroupModel.instance.updateSetting(chatActivity.currentChannel().channelID, "flame", if(checked) 1 else 0, SettingUpdateCallback(switchView, checked, outer, 1))
            }
        }
    }

    /**
     * Item child click on a mixed media message. The clicked position i is passed to the previewer
     * as the starting index.
     */
    override fun onItemChildClick(adapter: com.chad.library.adapter.base.f_2, view: View, i: Int) {
        val outer = owner as MixedMediaAdapter
        val wkMixedMessageContentPayload = payload as WKMixedMessageContent?
        if (wkMixedMessageContentPayload?.content != null && wkMixedMessageContentPayload.content.items != null) {
            val items = wkMixedMessageContentPayload.content.items
            // Both lists are presized to the item count, the most entries either can receive.
            val urlList = ArrayList<String>(items.size)
            val localMediaList = ArrayList<LocalMedia>(items.size)
            for (index in items.indices) {
                val mediaInfo = items[index]
                // displayUrl must return non-null, or the first !! throws NullPointerException.
                // That URL is added to urlList for every item, videos included.
                var media: String? = MediaUrlHelper.displayUrl(mediaInfo)!!
                urlList.add(media!!)
                // Video items switch to videoUrl for the preview list. An empty or null URL is
                // skipped, so localMediaList can end up shorter than urlList.
                if ("video" == mediaInfo.mediaType) {
                    media = MediaUrlHelper.videoUrl(mediaInfo)
                }
                if (!TextUtils.isEmpty(media)) localMediaList.add(LocalMedia.generateHttpAsLocalMedia(media))
            }
            // Each item adds exactly one URL, so urlList is empty only when items is empty.
            if (!urlList.isEmpty()) {
                MediaPreviewer.open(outer.l(), i, localMediaList, null)
            }
        }
    }

    /**
     * Handles one batch of player events for playback metrics. It resolves an EventTime per set
     * flag, updates playback sessions per flag, then reports, in order: DRM type, any pending
     * error, track format changes, network type and playback state. On flag 1028 it finishes all
     * sessions. owner holds the per-flag event times, payload is the player, and eventTime must be
     * both an AnalyticsCallback and a MetricsListener.
     */
    override fun onEvents(eventTime: Any, eventFlags: EventFlags) {
        val outer = owner as EventCollector
        val player = payload as t1_2
        val callback = eventTime as AnalyticsCallback

        val playerTime = outer.eventTimes
        val eventTimes = SparseArray<EventTime>(eventFlags.bits.size())
        // Copies the EventTime of each set flag into a local SparseArray keyed by flag. A flag
        // with no stored entry makes the non-null cast throw.
        for (i in 0 until eventFlags.bits.size()) {
            val event = eventFlags.flagAt(i)
            val eventTime1 = playerTime.get(event) as EventTime
            eventTimes.append(event, eventTime1)
        }

        val listener = callback as MetricsListener
        // With no flags set the method returns here, so no network, state or error report is made
        // for an empty batch.
        if (eventFlags.bits.size() == 0) return
        for (i in 0 until eventFlags.bits.size()) {
            val event = eventFlags.flagAt(i)
            val eventTime2 = eventTimes.get(event) as EventTime
            // For flag 0 the tracker swaps in the new timeline and prunes sessions.
            if (event == 0) {
                val playbackStatsTracker = listener.sessionManager
                // All session map edits happen while holding the tracker's monitor, so they cannot
                // interleave with other code that locks the same tracker.
                synchronized(playbackStatsTracker) {
                    val sessionListener = checkNotNull(playbackStatsTracker.listener)
                    // The previous timeline is kept so each session can try to resolve its
                    // position in the new one.
                    val oldTimeline = playbackStatsTracker.currentTimeline
                    playbackStatsTracker.currentTimeline = eventTime2.timeline
                    // Removal goes through the iterator because removing from the map directly
                    // while iterating its values would fail.
                    val iterator = playbackStatsTracker.sessions.values.iterator()
                    while (iterator.hasNext()) {
                        val trackerState = iterator.next() as SessionDescriptor
                        // A session survives only when resolveTimeline returns true and it is not
                        // finished at this event time. All others are dropped, and created ones
                        // are reported as finished.
                        if (trackerState.resolveTimeline(oldTimeline, playbackStatsTracker.currentTimeline) &&
                            !trackerState.isFinishedAt(eventTime2)
                        ) {
                            continue
                        }
                        iterator.remove()
                        if (trackerState.isCreated) {
                            // Clearing currentSessionId before the finish callback means the
                            // listener never sees a finished session still marked as current.
                            if (trackerState.sessionId == playbackStatsTracker.currentSessionId) {
                                playbackStatsTracker.currentSessionId = null
                            }
                            sessionListener.onSessionFinished(eventTime2, trackerState.sessionId)
                        }
                    }
                    // Runs after pruning so the current session is chosen only from the sessions
                    // that remain.
                    playbackStatsTracker.updateCurrentSession(eventTime2)
                }
            } else if (event == 11) {
                // Flag 11 keeps the timeline and drops only sessions finished at this event time;
                // created ones are reported finished.
                val playbackStatsTracker2 = listener.sessionManager
                val discontinuityReason = listener.discontinuityReason
                synchronized(playbackStatsTracker2) {
                    val sessionListener = checkNotNull(playbackStatsTracker2.listener)
                    val isAutoTransition = discontinuityReason == 0
                    val iterator2 = playbackStatsTracker2.sessions.values.iterator()
                    while (iterator2.hasNext()) {
                        val eventTimePrevious = iterator2.next() as SessionDescriptor
                        if (eventTimePrevious.isFinishedAt(eventTime2)) {
                            iterator2.remove()
                            if (eventTimePrevious.isCreated) {
                                // The current session id is cleared whenever the removed session
                                // was the current one, whatever the discontinuity reason.
                                val isFinishedAndNoNextPosition = eventTimePrevious.sessionId == playbackStatsTracker2.currentSessionId
                                if (isAutoTransition && isFinishedAndNoNextPosition) {
                                    val isActive = eventTimePrevious.isActive
                                }
                                if (isFinishedAndNoNextPosition) {
                                    playbackStatsTracker2.currentSessionId = null
                                }
                                sessionListener.onSessionFinished(eventTime2, eventTimePrevious.sessionId)
                            }
                        }
                    }
                    // As in the flag 0 branch, the current session is refreshed after removals so
                    // a removed id cannot be picked.
                    playbackStatsTracker2.updateCurrentSession(eventTime2)
                }
            } else {
                // Runs once per other set flag. A batch with three such flags calls updateSessions
                // three times, each with that flag's own event time.
                listener.sessionManager.updateSessions(eventTime2)
            }
        }

        // One clock reading is shared by every report below, so all reports from a batch carry the
        // same time since creation.
        val eventTime5 = SystemClock.elapsedRealtime()
        // Timeline metrics need both flag 0 and a metrics builder; without a builder the step is
        // skipped.
        if (eventFlags.bits.get(0)) {
            val loadStart = eventTimes.get(0) as EventTime
            if (listener.metricsBuilder != null) {
                listener.updateTimelineMetrics(loadStart.timeline, loadStart.mediaPeriodId)
            }
        }
        if (eventFlags.bits.get(2) && listener.metricsBuilder != null) {
            // DRM data of the first selected track that has any
            val groups = (player as com.google.android.exoplayer2.a0_2).r1().c.iterator()
            var drmInitData: DrmData? = null
            // The label lets break leave both loops at once. A plain break would end only the
            // inner loop, and a later group could replace the data already found.
            search@ while (groups.hasNext()) {
                val group = groups.next() as h2_2
                for (index in 0 until group.c) {
                    if (group.g[index]) {
                        drmInitData = group.d.f[index].A
                        if (drmInitData != null) {
                            break@search
                        }
                    }
                }
            }
            if (drmInitData != null) {
                val builder = listener.metricsBuilder
                var index = 0
                var drmType: Int
                // Walks the scheme data in order and stops at the first UUID equal to g_2.d (type
                // 3), g_2.e (type 2) or g_2.c (type 6). If none match by the end, type 1 is used.
                // Example: with two schemes where only the second equals g_2.e, index goes 0 then
                // 1 and drmType becomes 2.
                while (true) {
                    if (index < drmInitData.schemeDataCount) {
                        val uuid = drmInitData.get(index).uuid
                        if (uuid == com.google.android.exoplayer2.g_2.d) {
                            drmType = 3
                        } else if (uuid == com.google.android.exoplayer2.g_2.e) {
                            drmType = 2
                        } else {
                            if (uuid != com.google.android.exoplayer2.g_2.c) {
                                index++
                                continue
                            }
                            drmType = 6
                        }
                    } else {
                        drmType = 1
                    }
                    // Every path through the loop reaches this call exactly once, with a type
                    // already set, before the break.
                    androidx.camera.camera2.internal.w0_2.q(builder, drmType)
                    break
                }
            }
        }
        // The count rises by at most one per batch, however many times flag 1011 appeared within
        // it.
        if (eventFlags.bits.get(1011)) {
            listener.audioUnderruns++
        }
        // A pending player error is mapped to an error code and sub-code pair, reported, then
        // cleared.
        val it = listener.pendingPlayerError
        if (it != null) {
            // Decides later between 10 and 11 for content-type and parser causes.
            val playbackStats = listener.ioErrorType == 4
            val detailed: androidx.window.embedding.n_2
            // Error code 1001 is classified before the cause is looked at, so an error with that
            // code needs no cause.
            if (it.errorCode == 1001) {
                detailed = androidx.window.embedding.n_2(20, 0, 1)
            } else {
                var isRendererError: Boolean
                var rendererFormatSupport: Int
                // Only ExoPlaybackException carries a renderer type and format support. Any other
                // throwable counts as a non-renderer error with support 0.
                if (it is ExoPlaybackException) {
                    isRendererError = it.type == 1
                    rendererFormatSupport = it.rendererFormatSupport
                } else {
                    rendererFormatSupport = 0
                    isRendererError = false
                }
                // checkNotNull throws IllegalStateException when the error has no cause, so every
                // error past this point must carry one.
                val cause = checkNotNull(it.cause)
                val isIoError = cause is IOException
                // Default for DRM state errors whose mapped code is not 6002 to 6005.
                var drmErrorCode = 27
                if (isIoError) {
                    // Checked first because in ExoPlayer this exception is itself an
                    // HttpDataSourceException. Moving the check below would file it as a network
                    // error. Example: response code 404 yields code 5 with sub-code 404.
                    if (cause is InvalidResponseCodeException) {
                        detailed = androidx.window.embedding.n_2(5, cause.responseCode, 1)
                    } else if (cause !is InvalidContentTypeException && cause !is ParserException) {
                        val isHttpError = cause is HttpDataSourceException
                        // Handles IO causes that are neither HTTP nor UDP data source errors.
                        if (!isHttpError && cause !is UdpDataSourceException) {
                            // Error code 1002 is matched before the cause type, the same way 1001
                            // is above.
                            if (it.errorCode == 1002) {
                                detailed = androidx.window.embedding.n_2(21, 0, 1)
                            } else if (cause is DrmSessionException) {
                                // A DrmSessionException without a cause makes checkNotNull throw
                                // here.
                                val drmError = checkNotNull(cause.cause)
                                val sdkInt = PlatformUtil.sdkInt
                                // The SDK checks keep the type tests off platform classes that
                                // older Android versions lack. The order also decides which branch
                                // wins when several would apply.
                                if (sdkInt >= 21 && drmError is MediaDrm.MediaDrmStateException) {
                                    val diagnosticsInfo = PlatformUtil.errorCodeFromDiagnostics(drmError.diagnosticInfo)
                                    // The diagnostics code becomes the sub-code. Example: if
                                    // errorCodeForDrm returns 6004 the code is 25, and a result
                                    // outside 6002 to 6005 keeps 27.
                                    when (PlatformUtil.errorCodeForDrm(diagnosticsInfo)) {
                                        6002 -> drmErrorCode = 24
                                        6003 -> drmErrorCode = 28
                                        6004 -> drmErrorCode = 25
                                        6005 -> drmErrorCode = 26
                                    }
                                    detailed = androidx.window.embedding.n_2(drmErrorCode, diagnosticsInfo, 1)
                                } else if (sdkInt >= 23 && drmError is MediaDrmResetException) {
                                    detailed = androidx.window.embedding.n_2(27, 0, 1)
                                } else if (sdkInt >= 18 && drmError is NotProvisionedException) {
                                    detailed = androidx.window.embedding.n_2(24, 0, 1)
                                } else if (sdkInt >= 18 && drmError is DeniedByServerException) {
                                    detailed = androidx.window.embedding.n_2(29, 0, 1)
                                } else if (drmError is UnsupportedDrmException) {
                                    detailed = androidx.window.embedding.n_2(23, 0, 1)
                                } else if (drmError is MissingSchemeDataException) {
                                    detailed = androidx.window.embedding.n_2(28, 0, 1)
                                } else {
                                    detailed = androidx.window.embedding.n_2(30, 0, 1)
                                }
                            } else if (cause is FileDataSourceException
                                && cause.cause is FileNotFoundException
                            ) {
                                // Only the file-not-found case reaches here, and its inner cause
                                // decides: an ErrnoException with EACCES gives 32, anything else
                                // 31.
                                val sourceException = checkNotNull(cause.cause)
                                val cause3 = sourceException.cause
                                if (PlatformUtil.sdkInt >= 21 && cause3 is ErrnoException && cause3.errno == OsConstants.EACCES) {
                                    detailed = androidx.window.embedding.n_2(32, 0, 1)
                                } else {
                                    detailed = androidx.window.embedding.n_2(31, 0, 1)
                                }
                            } else {
                                // Any other non-HTTP IO cause falls back to code 9.
                                detailed = androidx.window.embedding.n_2(9, 0, 1)
                            }
                        } else if (NetworkTypeMonitor.getInstance(listener.context).getNetworkType() == 1) {
                            detailed = androidx.window.embedding.n_2(3, 0, 1)
                        } else {
                            // The nested cause is checked in order: UnknownHostException gives 6,
                            // SocketTimeoutException gives 7, an HTTP error of type 1 gives 4, and
                            // anything else gives 8.
                            val cause22 = cause.cause
                            if (cause22 is UnknownHostException) {
                                detailed = androidx.window.embedding.n_2(6, 0, 1)
                            } else if (cause22 is SocketTimeoutException) {
                                detailed = androidx.window.embedding.n_2(7, 0, 1)
                            } else if (isHttpError && (cause as HttpDataSourceException).type == 1) {
                                detailed = androidx.window.embedding.n_2(4, 0, 1)
                            } else {
                                detailed = androidx.window.embedding.n_2(8, 0, 1)
                            }
                        }
                    } else {
                        // Content-type and parser causes share one branch, told apart only by
                        // ioErrorType.
                        detailed = androidx.window.embedding.n_2(if (playbackStats) 10 else 11, 0, 1)
                    }
                } else {
                    // Handles causes that are not IOExceptions. 28 stays as the crypto code when
                    // the mapping returns 6003.
                    var cryptoErrorCode = 28
                    // Renderer errors are sorted by format support before the cause type is
                    // checked: 0 or 1 gives 35, 3 gives 15, 2 gives 23. Any other support value
                    // falls through to the checks on the cause.
                    if (isRendererError && (rendererFormatSupport == 0 || rendererFormatSupport == 1)) {
                        detailed = androidx.window.embedding.n_2(35, 0, 1)
                    } else if (isRendererError && rendererFormatSupport == 3) {
                        detailed = androidx.window.embedding.n_2(15, 0, 1)
                    } else if (isRendererError && rendererFormatSupport == 2) {
                        detailed = androidx.window.embedding.n_2(23, 0, 1)
                    } else if (cause is DecoderInitializationException) {
                        val diagnosticInfo = PlatformUtil.errorCodeFromDiagnostics(cause.diagnosticInfo)
                        detailed = androidx.window.embedding.n_2(13, diagnosticInfo, 1)
                    } else if (cause is MediaCodecDecoderException) {
                        val diagnosticInfo = PlatformUtil.errorCodeFromDiagnostics(cause.diagnosticInfo)
                        detailed = androidx.window.embedding.n_2(14, diagnosticInfo, 1)
                    } else if (cause is OutOfMemoryError) {
                        // Shares code 14 with decoder errors but always has sub-code 0, since an
                        // OutOfMemoryError has no diagnostics.
                        detailed = androidx.window.embedding.n_2(14, 0, 1)
                    } else if (cause is InitializationException) {
                        detailed = androidx.window.embedding.n_2(17, cause.audioTrackState, 1)
                    } else if (cause is WriteException) {
                        detailed = androidx.window.embedding.n_2(18, cause.errorCode, 1)
                    } else if (PlatformUtil.sdkInt >= 16 && cause is MediaCodec.CryptoException) {
                        val errorCode = cause.errorCode
                        // Example: a crypto error whose code maps to 6005 gives 26; an unmapped
                        // value gives 27. The raw crypto code is always kept as the sub-code.
                        when (PlatformUtil.errorCodeForDrm(errorCode)) {
                            6002 -> cryptoErrorCode = 24
                            6003 -> {}
                            6004 -> cryptoErrorCode = 25
                            6005 -> cryptoErrorCode = 26
                            else -> cryptoErrorCode = 27
                        }
                        detailed = androidx.window.embedding.n_2(cryptoErrorCode, errorCode, 1)
                    } else {
                        detailed = androidx.window.embedding.n_2(22, 0, 1)
                    }
                }
            }
            // The time is measured from listener.startTimeMs, and the original throwable is
            // attached alongside the derived codes.
            listener.playbackSession.reportPlaybackErrorEvent(ErrorEvents.newBuilder()
                .setTimeSinceCreatedMillis(eventTime5 - listener.startTimeMs)
                .setErrorCode(detailed.b)
                .setSubErrorCode(detailed.c)
                .setException(it)
                .build())

            // Clearing the pending error makes sure each error is reported only once; a later
            // batch with no new error skips this block.
            listener.hasReportedEvent = true
            listener.pendingPlayerError = null
        }
        // On flag 2 the player is checked again. The results of a(2), a(1) and a(3) pair with
        // video, audio and text formats, as the reportTrackChange types 1, 0 and 2 show.
        if (eventFlags.bits.get(2)) {
            val e2 = (player as com.google.android.exoplayer2.a0_2).r1()
            val eventTime10 = e2.a(2)
            val eventTime12 = e2.a(1)
            val eventTime13 = e2.a(3)
            if (eventTime10 || eventTime12 || eventTime13) {
                // Each format whose check failed is reset to null and reported with a null format,
                // but only when at least one of the three checks passed.
                if (!eventTime10 && !PlatformUtil.areEqual(listener.currentVideoFormat, null)) {
                    val trackFormat = listener.currentVideoFormat == null
                    listener.currentVideoFormat = null
                    listener.reportTrackChange(1, eventTime5, null, if (trackFormat) 1 else 0)
                }
                if (!eventTime12 && !PlatformUtil.areEqual(listener.currentAudioFormat, null)) {
                    val trackFormat2 = listener.currentAudioFormat == null
                    listener.currentAudioFormat = null
                    listener.reportTrackChange(0, eventTime5, null, if (trackFormat2) 1 else 0)
                }
                if (!eventTime13 && !PlatformUtil.areEqual(listener.currentTextFormat, null)) {
                    val trackFormat3 = listener.currentTextFormat == null
                    listener.currentTextFormat = null
                    listener.reportTrackChange(2, eventTime5, null, if (trackFormat3) 1 else 0)
                }
            }
        }
        // A pending video format is reported only when its E is not -1. Otherwise it stays pending
        // and is tried again in a later batch.
        if (listener.canReportPendingFormat(listener.pendingVideoFormat)) {
            val trackFormatingEventTime = listener.pendingVideoFormat as PendingFormat
            val videoFormat = trackFormatingEventTime.format as j0_2
            if (videoFormat.E != -1) {
                val trackType = trackFormatingEventTime.reason
                if (!PlatformUtil.areEqual(listener.currentVideoFormat, videoFormat)) {
                    // With no current format, reason 0 is reported as 1; any other reason passes
                    // through. Example: reason 3 reports 3, and reason 0 after an earlier format
                    // reports 0.
                    val trackFormat4 = if (listener.currentVideoFormat == null && trackType == 0) 1 else trackType
                    listener.currentVideoFormat = videoFormat
                    listener.reportTrackChange(1, eventTime5, videoFormat, trackFormat4)
                }
                // The pending entry is cleared even when the format equals the current one, so the
                // same pending format is never reported twice.
                listener.pendingVideoFormat = null
            }
        }
        // Audio and text have no E check, so they are always cleared once canReportPendingFormat
        // accepts them.
        if (listener.canReportPendingFormat(listener.pendingAudioFormat)) {
            val trackFormatingEventTime2 = listener.pendingAudioFormat as PendingFormat
            val audioFormat = trackFormatingEventTime2.format as j0_2
            val trackType2 = trackFormatingEventTime2.reason
            if (!PlatformUtil.areEqual(listener.currentAudioFormat, audioFormat)) {
                val trackFormat5 = if (listener.currentAudioFormat == null && trackType2 == 0) 1 else trackType2
                listener.currentAudioFormat = audioFormat
                listener.reportTrackChange(0, eventTime5, audioFormat, trackFormat5)
            }
            listener.pendingAudioFormat = null
        }
        if (listener.canReportPendingFormat(listener.pendingTextFormat)) {
            val trackFormatingEventTime3 = listener.pendingTextFormat as PendingFormat
            val textFormat = trackFormatingEventTime3.format as j0_2
            val trackType3 = trackFormatingEventTime3.reason
            if (!PlatformUtil.areEqual(listener.currentTextFormat, textFormat)) {
                val trackFormat6 = if (listener.currentTextFormat == null && trackType3 == 0) 1 else trackType3
                listener.currentTextFormat = textFormat
                listener.reportTrackChange(2, eventTime5, textFormat, trackFormat6)
            }
            listener.pendingTextFormat = null
        }

        // Translates the monitor's network type into the reported value. Example: monitor type 3
        // reports 4, type 10 reports 7, and unlisted types such as 6 or 8 report 1.
        val currentNetworkType = when(NetworkTypeMonitor.getInstance(listener.context).getNetworkType()) {
            0 -> 0
            1 -> 9
            2 -> 2
            3 -> 4
            4 -> 5
            5 -> 6
            7 -> 3
            9 -> 8
            10 -> 7
            else -> 1
        }

        // Reported only when the value changes, so repeated batches on the same network send
        // nothing.
        if (currentNetworkType != listener.currentNetworkType) {
            listener.currentNetworkType = currentNetworkType
            listener.playbackSession.reportNetworkEvent(
                NetworkEvents.newBuilder()
                    .setNetworkType(currentNetworkType)
                    .setTimeSinceCreatedMillis(eventTime5 - listener.startTimeMs)
                    .build()
            )
        }
        player as com.google.android.exoplayer2.a0_2
        // Any player state other than 2 clears the seeking flag; state 2 keeps it as it was.
        if (player.v1() != 2) {
            listener.isSeeking = false
        }
        player.S1()
        // A null t0.f clears the fatal flag. Otherwise flag 10 sets it, and a batch without flag
        // 10 keeps the previous value.
        if (player.t0.f == null) {
            listener.hasFatalError = false
        } else if (eventFlags.bits.get(10)) {
            listener.hasFatalError = true
        }

        val playbackState = player.v1()
        // Checked in order of precedence: seeking (5) beats a fatal error (13), which beats the
        // player state. Example: player state 3 with u1() false gives 4. State 1 gives 12 unless
        // the current state is 0, and any other unlisted state keeps the current value.
        val state = if (listener.isSeeking) {
            5
        } else if (listener.hasFatalError) {
            13
        } else if (playbackState == 4) {
            11
        } else if (playbackState == 2) {
            // While the current state is 0 or 2, player state 2 keeps reporting 2 instead of 6, 7
            // or 10.
            if (listener.currentPlaybackState == 0 || listener.currentPlaybackState == 2) {
                2
            } else if (!player.u1()) {
                7
            } else {
                player.S1()
                if (player.t0.m == 0) 6 else 10
            }
        } else if (playbackState == 3) {
            if (!player.u1()) {
                4
            } else {
                player.S1()
                if (player.t0.m != 0) 9 else 3
            }
        } else if (playbackState != 1 || listener.currentPlaybackState == 0) {
            listener.currentPlaybackState
        } else {
            12
        }
        // A state report goes out only on change and also marks that an event has been reported.
        if (listener.currentPlaybackState != state) {
            listener.currentPlaybackState = state
            listener.hasReportedEvent = true
            listener.playbackSession.reportPlaybackStateEvent(
                androidx.camera.camera2.internal.w0_2.k()
                    .setState(listener.currentPlaybackState)
                    .setTimeSinceCreatedMillis(eventTime5 - listener.startTimeMs)
                    .build()
            )
        }

        // Flag 1028 clears the current session id first, then removes every session and reports
        // the created ones as finished.
        if (eventFlags.bits.get(1028)) {
            val playbackStatsTracker3 = listener.sessionManager
            val eventTimeForRelease = eventTimes.get(1028) as EventTime
            synchronized(playbackStatsTracker3) {
                playbackStatsTracker3.currentSessionId = null
                val iterator3 = playbackStatsTracker3.sessions.values.iterator()
                while (iterator3.hasNext()) {
                    val trackingState = iterator3.next() as SessionDescriptor
                    iterator3.remove()
                    if (trackingState.isCreated) {
                        // Unlike the flag 0 and 11 branches, where checkNotNull throws, a null
                        // listener here just skips the callback.
                        val sessionListener = playbackStatsTracker3.listener
                        if (sessionListener != null) {
                            sessionListener.onSessionFinished(eventTimeForRelease, trackingState.sessionId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Completer hook with three cases by kind: 3 starts camera initialization, 5 stores h in an
     * AtomicReference, and any other kind provides a surface. Each case returns a descriptive
     * string naming its work.
     */
    override fun g(h: androidx.concurrent.futures.h_2): Any {
        when(kind) {
            3 -> {
                val e = owner as androidx.camera.core.t_2
                // Taken on the calling thread before the task is queued, and passed to s_2 with
                // the context, executor and h.
                val initializationBeginTimestamp = SystemClock.elapsedRealtime()
                val context = payload as Context?
                val executor = e.d
                executor.execute(androidx.camera.core.s_2(e, context, executor, 1, h, initializationBeginTimestamp))
                return "CameraX initInternal"
            }
            5 -> {
                val e = owner as a2_2
                (payload as AtomicReference<Any?>).set(h)
                return "SurfaceRequest-surface-recreation(" + e.hashCode() + ")"
            }
            else -> {
                val outer = owner as TextureSurfaceHolder
                androidx.camera.core.b1_2.a("TextureViewImpl", "Surface set on Preview.")
                val surfaceRequest = outer.surfaceRequest
                val executor = ExecutorProvider.directExecutor()
                // h is wrapped in SurfaceResultConsumer and handed, with payload as the surface,
                // to the owner's surfaceRequest through a direct executor.
                val consumer = SurfaceResultConsumer(h, 1)
                val surface = payload as Surface?
                surfaceRequest.a(surface, executor, consumer)
                // The string records the request and surface that were used; a null surface
                // appears as "null".
                return "provideSurface[request=" + outer.surfaceRequest + " surface=" + surface + "]"
            }
        }
    }

    /**
     * Rx source for ContactsActivity. Emission is left to subscribeChannel, and payload may be
     * null.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        ContactsActivity.subscribeChannel(owner as ContactsActivity, payload as WKChannel?, emitter)
    }

    /**
     * Forwarding result with the chosen channels. Kinds 16, 18, 19 and the default send the owner
     * content, while 17 sends the content of the WKMsg in payload. An empty list does nothing and
     * shows no message bar.
     */
    override fun onResult(list: ArrayList<*>) {
        when(kind) {
            16 -> if (!list.isEmpty()) {
                    // The same owner content object is sent once to each selected channel.
                    for (i in list as ArrayList<WKChannel>) WKIM.getInstance().msgManager.send(owner as WKMessageContent, i)
                    val c = payload as MixedMediaAdapter
                    // The !! throws if the activity has no view with android.R.id.content; the bar
                    // is attached to that view's root.
                    val rootView = (c.l() as Activity).findViewById<View>(android.R.id.content)!!.rootView
                    val bar = MessageBar.make(rootView as ViewGroup, c.l().getString(R.string.is_forward))
                    bar.setCallback(ForwardTipCallback(0))
                    bar.show()
                }
            17 -> {
                val outer = owner as ChatMessageAdapter
                if (!list.isEmpty()) {
                    for (i in list as ArrayList<WKChannel>) {
                        // payload is cast once per channel, and the same message is used for every
                        // target.
                        val msg = payload as WKMsg
                        var baseContentMsgModel = msg.baseContentMsgModel
                        val wkMsgExtra = msg.remoteExtra
                        // For an edited message, type 1 sends the edit model in place of the
                        // original. Other types keep the mixed content and take a new title from
                        // the "content" field of the edit JSON.
                        if (wkMsgExtra != null) {
                            val editContent = wkMsgExtra.contentEditMsgModel
                            if (editContent != null) {
                                if (msg.type == 1) {
                                    baseContentMsgModel = editContent
                                } else {
                                    val mixedContent = baseContentMsgModel as WKMixedMessageContent
                                    try {
                                        val jsonObject = JSONObject(wkMsgExtra.contentEdit)
                                        val content = jsonObject.optString("content")
                                        // An empty "content" value leaves the title unchanged. The
                                        // change is made in place on the message's own mixed
                                        // content object.
                                        if (!TextUtils.isEmpty(content)) mixedContent.content.title = content
                                    } catch (e: JSONException) {
                                        // Malformed edit JSON is only printed, and the message is
                                        // forwarded with its original title.
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }

                        // Mentions are cleared in place on the object being sent before it goes
                        // out.
                        baseContentMsgModel.mentionAll = 0
                        baseContentMsgModel.mentionInfo = null
                        val wkSendOptions = WKSendOptions()
                        // Each send copies the receipt setting of its target channel, so targets
                        // may differ in receipts.
                        wkSendOptions.setting.receipt = i.receipt
                        WKIM.getInstance().msgManager.sendWithOptions(baseContentMsgModel, i, wkSendOptions)
                    }
                    val bar = MessageBar.make(
                        (outer.l() as Activity).findViewById<View>(
                            android.R.id.content
                        )!!.rootView as ViewGroup, outer.l().getString(
                            com.chat.base.R.string.str_forward
                        ))
                    // The only branch that passes 2 to ForwardTipCallback; the other forwarding
                    // branches pass 0.
                    bar.setCallback(ForwardTipCallback(2))
                    bar.show()
                }
            }
            18 -> if (!list.isEmpty()) {
                    for (i in list as ArrayList<WKChannel>) WKIM.getInstance().msgManager.send(owner as WKMessageContent, i)
                    val c = payload as ForwardItemProvider
                    val rootView = (c.c() as Activity).findViewById<View>(android.R.id.content)!!.rootView
                    val bar = MessageBar.make(rootView as ViewGroup, c.c().getString(R.string.is_forward))
                    bar.setCallback(ForwardTipCallback(0))
                    bar.show()
                }
            19 -> if (!list.isEmpty()) {
                for (i in list as ArrayList<WKChannel>) {
                    (owner as WKTextContent).run {
                        // The text content's mentions are cleared before each send, so no
                        // forwarded copy carries them.
                        mentionAll = 0
                        mentionInfo = null
                    }

                    val wkSendOptions = WKSendOptions()
                    wkSendOptions.setting.receipt = i.receipt
                    WKIM.getInstance().msgManager.sendWithOptions(owner as WKMessageContent, i, wkSendOptions)
                }
                val c2 = payload as TextItemProvider
                val rootView = (c2.c() as Activity).findViewById<View>(android.R.id.content)!!.rootView
                val bar = MessageBar.make(rootView as ViewGroup, c2.c().getString(
                        com.chat.base.R.string.str_forward
                    ))
                bar.setCallback(ForwardTipCallback(0))
                bar.show()
            }
            else -> if (!list.isEmpty()) {
                    for (i in list as ArrayList<WKChannel>) WKIM.getInstance().msgManager.send(owner as WKMessageContent, i)
                    val c = payload as MediaItemProvider
                    val rootView = (c.c() as Activity).findViewById<View>(android.R.id.content)!!.rootView
                    val bar = MessageBar.make(rootView as ViewGroup, c.c().getString(R.string.is_forward))
                    bar.setCallback(ForwardTipCallback(0))
                    bar.show()
                }
        }
    }

    /**
     * Rx consumer with three cases by kind: 6 reports a download error, 12 handles a permission
     * result, and any other kind handles an upload error.
     */
    override fun accept(o1: Any) {
        when(kind) {
            6 -> {
                val e = o1 as Throwable
                val outer2 = owner as DownloadManager
                val task = payload as DownloadTask
                Log.e("DownloadManager", "notifyListeners: Observable error for ID ${task.id}", e)
                // Each registered listener is cast to FileDetailActivity, so any other listener
                // type throws and the remaining listeners get no error status.
                for (listener in outer2.listeners as CopyOnWriteArrayList<DownloadListener>) {
                    val failure = DownloadFailure(task.id, "decrypt error or unknown Observable error")
                    (listener as FileDetailActivity).onDownloadStatusChanged(app.download2.ErrorStatus(failure.id, failure.message))
                }
            }
            12 -> {
                val granted = o1 as Boolean
                val outer1 = owner as TabActivity
                // A granted permission does nothing; a denial shows a dialog with payload as its
                // message and OpenSettingsListener as its click handler.
                if (!granted) {
                    val uris = payload as String?
                    DialogUtils.showDialog(outer1, outer1.getString(
                        com.chat.base.R.string.authorization_request), uris, true, outer1.getString(R.string.cancel), outer1.getString(R.string.to_set), OpenSettingsListener(outer1))
                }
            }
            else -> {
                // o1 must be a Throwable, and its message is both logged and passed to onFailed.
                o1 as Throwable
                Log.d("TAG", "realUpload: 上传失败：" + o1.message)
                // With a null owner nothing happens, not even deleting the file.
                val uploadListener = owner as UploadCallback?
                if (uploadListener != null) {
                    val file = payload as File?
                    if (file != null && file.exists()) {
                        file.delete()
                    }
                    uploadListener.onFailed(o1.message)
                }
            }
        }
    }

    /**
     * Records a pending track format for the metrics listener, which onEvents later reports once
     * canReportPendingFormat accepts it. A null mediaPeriodId drops the event.
     */
    override fun invoke(o1: Any) {
        val trackerMainThreadEvent = o1 as MetricsListener
        val eventTime1 = owner as EventTime
        val mediaPeriodId = eventTime1.mediaPeriodId
        if (mediaPeriodId != null) {
            val mainProvidedEventTime = payload as LoadData
            val selectedFormat = mainProvidedEventTime.trackFormat as j0_2
            // The session id is resolved from the event's timeline and period, so the pending
            // format is tied to that session.
            val sessionId = trackerMainThreadEvent.sessionManager.sessionIdFor(eventTime1.timeline, mediaPeriodId)
            val trackFormatingEventTime = PendingFormat(selectedFormat, mainProvidedEventTime.trackSelectionReason, sessionId, 0)
            val trackType = mainProvidedEventTime.trackType
            // Routing by track type: 0 or 2 stores the video format, 1 the audio format, and 3 the
            // text format; any other type is dropped. A newer format of the same type replaces an
            // older one still pending.
            if (trackType != 0) {
                if (trackType == 1) {
                    trackerMainThreadEvent.pendingAudioFormat = trackFormatingEventTime
                    return
                }
                if (trackType != 2) {
                    if (trackType != 3) {
                        return
                    }
                    trackerMainThreadEvent.pendingTextFormat = trackFormatingEventTime
                    return
                }
            }
            trackerMainThreadEvent.pendingVideoFormat = trackFormatingEventTime
        }
    }

    /**
     * Forwards the owner, not the argument, to the d method of the t0_2 held in payload.
     */
    override fun d(u0: androidx.camera.core.impl.u0_2) {
        val imageReader = owner as m1_2
        (payload as t0_2).d(imageReader)
    }

    /**
     * Login reply with code i, message s and user entity. Kind 25 serves a LoginPresenter and
     * every other kind an IDSettingActivity.
     */
    fun onLoginResult(i: Int, s: String?, entity: UserInfoEntity?) {
        when(kind) {
            25 -> {
                // When viewRef.get() returns null no view callback runs, though on success the
                // user info is still saved.
                val w = (owner as LoginPresenter).viewRef
                if (i == 200) {
                    // On 200 the entity must be non-null, or !! throws. payload is stored as
                    // loginStr before the user info is saved.
                    entity!!.loginStr = payload as String?
                    LoginPresenter.saveUserInfo(entity)
                    if (w.get() != null) (w.get() as LoginView).onLoginSucceeded(entity)
                } else {
                    if (w.get() != null) {
                        (w.get() as LoginView).hideLoading()
                        // Code 110 shows account info from the entity, which must then be
                        // non-null; every other failure code shows s.
                        if (i == 110) {
                            (w.get() as LoginView).showAccountInfo(entity!!.uid, entity.phone)
                        } else {
                            (w.get() as LoginView).showError(s)
                        }
                    }
                }
            }
            else -> {
                val outer = owner as IDSettingActivity
                if (i == 200) {
                    // A success code without an entity shows the retry toast and keeps the screen
                    // open.
                    if (entity == null) {
                        outer.showToast(com.chat.login.R.string.login_error_retry)
                        return
                    }
                    LoginPresenter.saveUserInfo(entity)
                    if (!TextUtils.isEmpty(entity.username)) {
                        // The username is saved only when non-empty, with payload passed as the
                        // first argument.
                        AccountPrefs.saveUsername(payload as String?, entity.username)
                    }
                    // Every action registered under "login_menus" gets onClick before the screen
                    // closes; null actions are skipped.
                    val menus = EventBus.instance.collect(outer.application, "login_menus")
                    if (ListUtils.isNotEmpty(menus)) {
                        for (menu in menus as ArrayList<MenuItem2>) {
                            val action = menu.action as MenuAction?
                            if (action != null) {
                                action.onClick()
                            }
                        }
                    }
                    outer.finish()
                } else outer.showToast(s)
            }
        }
    }

    /**
     * The selected list is ignored; the card in payload is sent into the owning chat.
     */
    override fun onSelected(list: ArrayList<*>) {
        val card = payload as WKCardContent
        (owner as ChatActivity).sendCard(card)
    }

    /**
     * Captcha result handler that passes the payload key, the slider view and the result to
     * WKLoginActivity.handleCaptcha.
     */
    override fun onVerifyResult(view: CaptchaSliderView, result: CaptchaSliderView.CaptchaResult) {
        val key = payload as String?
        WKLoginActivity.handleCaptcha(owner as WKLoginActivity, key, view, result)
    }

    /**
     * Upload result handler that hands the owner connection, the payload message, the flag and the
     * content to WKConnection.i.
     */
    override fun onUploadResult(z: Boolean, content: WKMessageContent) {
        WKConnection.i(owner as WKConnection, payload as WKMsg, z, content)
    }

}
