/*
 * Routes network, sync, UI and platform callbacks for many screens through one class: the
 * constructor fixes an integer type and an untyped target, and each callback casts target to
 * whatever its role needs. onFail and onSuccess switch on type and mostly turn a CommonResponse
 * into a status and message for the target's own onResult. Types 5, 20, 22 and 23 handle the
 * result themselves: they fill envelope record totals, store synced command messages and page the
 * sync, upsert prohibited words, and pace a red-envelope claim. The other methods act on target
 * whatever the type: SmartRefreshLayout offset and state handling, collapsed-size metrics for an
 * ExtendedFloatingActionButton, checking the send-envelope form, sending a text to a list of
 * channels, and showing the version update dialog. target is the only shared state, and
 * showUpdateDialog fills it in when it is null.
 */
package chat.dispatch

import android.animation.ValueAnimator
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Paint
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.camera.core.impl.y_2
import androidx.fragment.app.FragmentActivity

import com.alibaba.fastjson.JSON
import com.chat.base.R as BaseR
import com.chat.base.entity.AppVersion
import com.chat.base.net.entity.CommonResponse
import com.chat.velmetix.PayPwdActivity
import com.chat.velmetix.R
import com.chat.velmetix.fragment.EnvelopeRecordsFragment
import com.chat.velmetix.fragment.SendEnvelopeFragment
import com.chat.velmetix.model.BillMultiItem
import com.chat.velmetix.model.ClaimedResult
import com.chat.velmetix.model.EnvelopeReceivedList
import com.chat.velmetix.model.UserInfo
import com.chat.velmetix.pop.RedEnvelopePop
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.enity.ProhibitWord
import com.chat.uikit.group.SingleMuteActivity
import com.chat.uikit.group.TransferOwnerActivity
import com.chat.uikit.group.service.entity.GroupQr
import com.chat.uikit.group.service.entity.H5ConfirmUrl
import com.chat.uikit.message.SyncMsg
import com.chat.uikit.search.AddFriendsActivity
import com.chat.uikit.search.SearchUserEntity
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKChannel
import com.lorvevan.wukongim.entity.WKMsg
import com.lorvevan.wukongim.entity.WKSendOptions
import com.lorvevan.wukongim.entity.WKSyncMsg
import com.lorvevan.wukongim.msgmodel.WKTextContent

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Objects

import org.json.JSONException
import org.json.JSONObject

import account.AccountCallback
import addfriend.AddFriendsBinding
import app.net.json.ResponseListener
import app.net.json.ResultCallback
import app.ui.listener.ItemChildClickListener
import app.menu.AppLogger
import app.menu.DisplayUtils
import app.util.ErrorCallback
import app.menu.ListUtils
import bill.BillCallback
import bill.BillResultCallback
import cmd.CmdEntity
import cmd.CmdManagerHolder
import cmddb.CmdDbManager
import color.ColorUtils
import confirm.ConfirmUrlCallback
import contact.ContactCallback
import database.DbProvider
import databinding.FragmentEnvelopeRecordsBinding
import app.ui.binding.WithdrawFormBinding
import app.chat.ClickHandler
import dialogs.EnvelopeDialogs
import event.EventDispatcher
import group.GroupActionCallback
import group.GroupQrCallback
import group.GroupResultCallback
import holder.CallbackHolder
import listener.LoadMoreListener
import member.MemberCallback
import paint.PaintCache
import prohibit.ProhibitWordDb
import records.EnvelopeRecordsObserver
import refresh.SpinnerKernel
import result.ResultHandler
import style.StyleOptions
import sync.MessageSyncer
import sync.ProhibitWordCache
import task.IndexedCallable
import app.ui.click.SwitchClickListener
import upgrade.VersionUpdater
import versionupdate.ForceUpdater
import versionupdate.OptionalUpdater
import wallet.UserInfoCallback

/**
 * The type passed at construction decides which branch of onFail and onSuccess runs, and target
 * must be an instance of whatever class that branch or method casts it to. A mismatch throws
 * ClassCastException only when the callback fires, not when the dispatcher is built.
 */
class CallbackDispatcher : ResultCallback, SpinnerKernel, LoadMoreListener, ResponseListener,
        BillCallback, androidx.concurrent.futures.i_2, ErrorCallback, UserInfoCallback,
        ItemChildClickListener {

    // Selects which callback behaviour this instance provides for its target.
    @JvmField
    val type: Int

    /**
     * Mutable and nullable. The two-argument and Context constructors set it, the no-argument
     * constructor leaves it null, and showUpdateDialog fills it in while it is still null. Plain
     * as casts on a null target throw, while the log-publish callbacks cast to a nullable type and
     * skip forwarding instead.
     */
    @JvmField
    var target: Any? = null

    /**
     * type 26 has no case in onFail or onSuccess, so those calls fall to the else branches, which
     * treat target as a BillResultCallback.
     */
    constructor() {
        this.type = 26
    }

    /**
     * The caller must pair type with a matching target; nothing here checks that they fit
     * together.
     */
    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Builds its own target: a StyleOptions created with the context, with enabled, selectable and
     * highlight switched on, then given fixed background, border and text colours. type 19 has no
     * case in onFail or onSuccess.
     */
    constructor(context: Context) {
        this.type = 19
        val options = StyleOptions(context, false)
        this.target = options
        val paint: Paint = PaintCache.paint
        options.enabled = true
        options.selectable = true
        options.highlight = true
        options.backgroundColor = -1
        options.borderColor = -6710887
        options.textColor = -6710887
        val view = options.view
        // When options has no view yet there is nothing to redraw, so only the stored settings
        // change.
        if (view != null) {
            view.invalidate()
        }
    }

    /**
     * type is ignored here, and every call treats target as a SingleMuteActivity. Status 200
     * finishes the activity; any other status shows s as a toast and the screen stays open.
     */
    override fun onResult(i: Int, s: String?) {
        val activity = this.target as SingleMuteActivity
        if (i == 200) {
            activity.finish()
        } else {
            val position = SingleMuteActivity.selectedPosition
            activity.showToast(s)
        }
    }

    /**
     * Most types forward the code and message unchanged to the target's own onResult. Type 13
     * supplies a zero day and empty strings where a QR result would go, types 20 and 23 clean up
     * locally, and 22 ignores the failure, so the stored prohibited words stay as they are.
     */
    override fun onFail(i: Int, s: String?) {
        when (this.type) {
            5 -> {
                Log.d("EnvelopeRecordsFragment", "onFail: finishLoadMore-----接收---------")
                AppLogger.instance.showMessage(2, s)
                (this.target as EnvelopeRecordsFragment).recordAdapter.o().f()
            }
            7 -> (this.target as GroupResultCallback).onResult(i, s)
            8 -> (this.target as GroupResultCallback).onResult(i, s)
            9 -> (this.target as GroupActionCallback).onResult(i, s)
            10 -> (this.target as OperationCallback).onResult(i, s)
            11 -> (this.target as ResultHandler).onResult(i, s)
            12 -> ((this.target as CallbackHolder).callback as RequestCallback).onResult(i, s)
            13 -> (this.target as GroupQrCallback).onQrResult(i, 0, s, "", "")
            14 -> (this.target as MessageCallback).onResult(i, s)
            15 -> (this.target as MemberCallback).onResult(i, s)
            16 -> (this.target as ConfirmUrlCallback).onResult(i, s)
            17 -> (this.target as ContactCallback).onResult(i, s)
            // A failed sync page still keeps progress: if maxMessageSeq is non-zero it is saved
            // and the command manager's finishSync is called. With maxMessageSeq at 0 neither
            // happens, so finishSync is not called on this path.
            20 -> {
                val syncer = this.target as MessageSyncer
                if (syncer.maxMessageSeq != 0) {
                    MessageSyncer.saveSyncSeq(syncer)
                    CmdManagerHolder.manager.finishSync()
                }
            }
            21 -> (this.target as AccountCallback).onResult(i, s)
            22 -> {
            }
            // Stops the opening animation and re-enables openView, so the view accepts taps again
            // after the error message is shown.
            23 -> {
                val pop = this.target as RedEnvelopePop
                val animator = pop.animator
                animator?.cancel()
                pop.openView.setEnabled(true)
                AppLogger.instance.showMessage(2, s)
            }
            else -> {
                android.support.v4.media.session.f_2.y(i, "onFail: ", "AllFragment")
                (this.target as BillResultCallback).onBillResult(i, null)
            }
        }
    }

    /**
     * o is cast according to type, so the caller must deliver the class that branch expects:
     * CommonResponse for the plain status types, EnvelopeReceivedList for 5, GroupQr for 13,
     * H5ConfirmUrl for 16, a List of SyncMsg for 20, a List of ProhibitWord for 22, ClaimedResult
     * for 23 and BillMultiItem for the rest.
     */
    override fun onSuccess(o: Any?) {
        when (this.type) {
            5 -> {
                val list = o as EnvelopeReceivedList?
                val fragment = this.target as EnvelopeRecordsFragment
                // The totals are shown whenever the result itself is non-null, even when its inner
                // list turns out to be null.
                if (list != null) {
                    fragment.selectedIndex = list.totalCount
                    (fragment.wkVBinding as FragmentEnvelopeRecordsBinding).tvTotalCount
                        .setText(fragment.getString(R.string.red_envelop_received_num, list.totalCount))
                    // Dividing totalAmount by 100.0 and formatting to two decimals shows 12345 as
                    // "123.45" and 5 as "0.05".
                    val s = String.format("%.2f", java.lang.Double.valueOf(list.totalAmount.toDouble() / 100.0))
                    (fragment.wkVBinding as FragmentEnvelopeRecordsBinding).tvAmount.setText(s)
                    val list1 = list.list
                    if (list1 != null) {
                        // The records are processed by IndexedCallable on the io scheduler, and
                        // the outcome reaches EnvelopeRecordsObserver on the Android main thread,
                        // where the fragment's views may be touched.
                        val task = IndexedCallable(list1, 4)
                        val callable = SingleFromCallable<Any>(task)
                        val workScheduler = Schedulers.io()
                        // The single operator classes are built directly rather than through
                        // Single.subscribeOn, so the scheduler null check that the factory method
                        // performs is done here by hand.
                        Objects.requireNonNull(workScheduler, "scheduler is null")
                        val subscribeOn = SingleSubscribeOn(callable, workScheduler)
                        val mainScheduler = AndroidSchedulers.mainThread()
                        SingleObserveOn(subscribeOn, mainScheduler).subscribe(EnvelopeRecordsObserver(fragment))
                    } else {
                        Log.d("EnvelopeRecordsFragment", "onSuccess: nomo-----接收-list null---------")
                        fragment.recordAdapter.o().g(false)
                    }
                } else {
                    Log.d("EnvelopeRecordsFragment", "onSuccess: finishLoadMore-----接收-result null---------")
                    fragment.recordAdapter.o().e()
                }
            }
            // Types 7 to 12, 15, 17 and 21 pass on the server's status and msg from the
            // CommonResponse, so a response that arrives through onSuccess can still carry a
            // non-200 status to the callback.
            7 -> {
                (o as CommonResponse)
                (this.target as GroupResultCallback).onResult(o.status, o.msg)
            }
            8 -> {
                (o as CommonResponse)
                (this.target as GroupResultCallback).onResult(o.status, o.msg)
            }
            9 -> {
                (o as CommonResponse)
                (this.target as GroupActionCallback).onResult(o.status, o.msg)
            }
            10 -> {
                (o as CommonResponse)
                (this.target as OperationCallback).onResult(o.status, o.msg)
            }
            11 -> {
                (o as CommonResponse)
                (this.target as ResultHandler).onResult(o.status, o.msg)
            }
            12 -> {
                (o as CommonResponse)
                ((this.target as CallbackHolder).callback as RequestCallback).onResult(o.status, o.msg)
            }
            // A QR result is reported with a fixed status of 200 and an empty message, whatever
            // the response held; onFail fills the same slots with 0 and empty strings.
            13 -> {
                (o as GroupQr)
                val day = o.day
                val qrcode = o.qrcode
                val expire = o.expire
                (this.target as GroupQrCallback).onQrResult(200, day, "", qrcode, expire)
            }
            // Unlike the other CommonResponse types, 14 reports a fixed 200 and ignores the
            // response status.
            14 -> (this.target as MessageCallback).onResult(200, (o as CommonResponse).msg)
            15 -> {
                (o as CommonResponse)
                (this.target as MemberCallback).onResult(o.status, o.msg)
            }
            // Success calls the one-argument onResult with just the url, while onFail uses the
            // two-argument form with code and message.
            16 -> (this.target as ConfirmUrlCallback).onResult((o as H5ConfirmUrl).url)
            17 -> {
                (o as CommonResponse)
                (this.target as ContactCallback).onResult(o.status, o.msg)
            }
            // Each SyncMsg in the page becomes a WKMsg inside a WKSyncMsg. Only messages of type
            // 99 yield CmdEntity rows for the cmd table, but every message can raise
            // maxMessageSeq. A non-empty page ends by saving progress and requesting the next page
            // from maxMessageSeq; an empty page saves progress and calls finishSync instead of
            // syncNext.
            20 -> {
                val list2 = o as List<*>
                val z = ListUtils.isNotEmpty(list2)
                val cmdManager = CmdManagerHolder.manager
                val syncer = this.target as MessageSyncer
                if (z) {
                    val cmdList = ArrayList<CmdEntity>()
                    var i = 0
                    val size = list2.size
                    while (i < size) {
                        val msg = list2[i] as SyncMsg
                        val msg1 = WKMsg()
                        val msg2 = WKSyncMsg()
                        msg1.status = 1
                        msg1.messageID = msg.message_id
                        msg1.messageSeq = msg.message_seq
                        msg1.clientMsgNO = msg.client_msg_no
                        msg1.fromUID = msg.from_uid
                        msg1.channelID = msg.channel_id
                        msg1.channelType = msg.channel_type
                        msg1.voiceStatus = msg.voice_status
                        msg1.timestamp = msg.timestamp
                        msg1.isDeleted = msg.is_delete
                        val msgExtra = msg1.remoteExtra
                        msgExtra.unreadCount = msg.unread_count
                        msgExtra.readedCount = msg.readed_count
                        msgExtra.extraVersion = msg.extra_version
                        val payload = msg.payload
                        if (payload != null) {
                            // The payload map is written back out as JSON text, which the command
                            // branch below parses again with org.json to read cmd, sign and param.
                            msg1.content = JSON.toJSONString(payload)
                        }
                        val payload1 = msg.payload
                        // When the payload is null or has no non-null type value, msg1.type is not
                        // set here.
                        if (payload1 != null && payload1.containsKey("type")) {
                            val obj = msg.payload.get("type")
                            if (obj != null) {
                                msg1.type = obj as Int
                            }
                        }
                        msg2.wkMsg = msg1
                        val header = msg.header
                        msg2.red_dot = header.red_dot
                        msg2.sync_once = header.sync_once
                        msg2.no_persist = header.no_persist
                        val cmd = CmdEntity()
                        // Only type 99 messages become commands. The ids and timestamps are copied
                        // before any parsing, so they are present even if the content is not valid
                        // JSON.
                        if (msg1.type == 99) {
                            cmd.clientMsgNo = msg1.clientMsgNO
                            cmd.createdAt = msg1.createdAt
                            cmd.messageId = msg1.messageID
                            cmd.messageSeq = msg1.messageSeq
                            cmd.timestamp = msg1.timestamp
                            try {
                                val jsonObject = JSONObject(msg2.wkMsg.content)
                                if (jsonObject.has("cmd")) {
                                    cmd.cmd = jsonObject.optString("cmd")
                                }
                                if (jsonObject.has("sign")) {
                                    cmd.sign = jsonObject.optString("sign")
                                }
                                if (jsonObject.has("param")) {
                                    val optJSONObject = jsonObject.optJSONObject("param")
                                    if (optJSONObject != null) {
                                        // Missing channel fields in param are filled from the
                                        // message itself: channel_id only when the message has a
                                        // non-empty one, channel_type always. For example, param
                                        // {} on a message from channel g1 with type 2 is stored as
                                        // {"channel_id":"g1","channel_type":2}.
                                        if (!optJSONObject.has("channel_id") && !TextUtils.isEmpty(msg2.wkMsg.channelID)) {
                                            optJSONObject.put("channel_id", msg2.wkMsg.channelID)
                                        }
                                        if (!optJSONObject.has("channel_type")) {
                                            optJSONObject.put("channel_type", msg2.wkMsg.channelType)
                                        }
                                        cmd.param = optJSONObject.toString()
                                    }
                                }
                            } catch (e: JSONException) {
                            }
                            // Added even when the content failed to parse, since the JSONException
                            // is swallowed; such a command holds only the fields set before the
                            // parse attempt.
                            cmdList.add(cmd)
                        }
                        // maxMessageSeq lives on the syncer and is not reset in this method, so it
                        // can only grow while the page is processed.
                        val messageSeq = msg2.wkMsg.messageSeq
                        if (messageSeq > syncer.maxMessageSeq) {
                            syncer.maxMessageSeq = messageSeq
                        }
                        i++
                    }
                    // Before inserting, stored commands that match any clientMsgNo or messageId of
                    // the page are fetched with two batched queries, so the duplicate scan needs
                    // no query per command.
                    if (!ListUtils.isEmpty(cmdList)) {
                        try {
                            val arrayList = ArrayList<Any?>()
                            val arrayList2 = ArrayList<ContentValues>()
                            val arrayList3 = ArrayList<String>()
                            val arrayList4 = ArrayList<String>()
                            var j = 0
                            while (j < cmdList.size) {
                                arrayList3.add(cmdList[j].clientMsgNo)
                                arrayList4.add(cmdList[j].messageId)
                                ++j
                            }
                            // Both result lists are merged into one. A row that matches on both
                            // keys appears twice, which does not change the scan, because the scan
                            // only asks whether any match exists.
                            arrayList.addAll(CmdDbManager.queryWithClientMsgNos(arrayList3))
                            arrayList.addAll(CmdDbManager.queryWithMessageIds(arrayList4))
                            val z2 = ListUtils.isNotEmpty(arrayList)
                            var k = 0
                            while (k < cmdList.size) {
                                // Commands already stored under the same client number or message id are skipped.
                                if (z2) {
                                    val iterator = arrayList.iterator()
                                    var b = false
                                    while (iterator.hasNext()) {
                                        val item = iterator.next() as CmdEntity
                                        if (item.clientMsgNo.equals(cmdList[k].clientMsgNo) || item.messageId.equals(cmdList[k].messageId)) {
                                            b = true
                                            break
                                        }
                                    }
                                    if (b) {
                                        ++k
                                        continue
                                    }
                                }
                                arrayList2.add(CmdDbManager.getContentValues(cmdList[k]))
                                ++k
                            }
                            (DbProvider.instance.getDbHelper().database as SQLiteDatabase).beginTransaction()
                            // All new commands are inserted in one transaction. Any exception
                            // skips setTransactionSuccessful, so endTransaction in finally rolls
                            // the batch back. The inTransaction check keeps endTransaction from
                            // running when beginTransaction was never reached.
                            var l = 0
                            while (l < arrayList2.size) {
                                (DbProvider.instance.getDbHelper().database as SQLiteDatabase).insert("cmd", null, arrayList2[l])
                                ++l
                            }
                            (DbProvider.instance.getDbHelper().database as SQLiteDatabase).setTransactionSuccessful()
                        } catch (e: Exception) {
                        } finally {
                            val dbManager = DbProvider.instance
                            if ((dbManager.getDbHelper().database as SQLiteDatabase?) != null
                                    && (dbManager.getDbHelper().database as SQLiteDatabase).inTransaction()) {
                                (dbManager.getDbHelper().database as SQLiteDatabase).endTransaction()
                            }
                        }
                    }
                    // Progress is saved before the next page is requested, and only once
                    // maxMessageSeq is non-zero.
                    if (syncer.maxMessageSeq != 0) {
                        MessageSyncer.saveSyncSeq(syncer)
                    }
                    MessageSyncer.syncNext(syncer, syncer.maxMessageSeq)
                } else {
                    // An empty page marks the end of the sync: progress is saved and finishSync is
                    // called instead of syncNext.
                    if (syncer.maxMessageSeq != 0) {
                        MessageSyncer.saveSyncSeq(syncer)
                    }
                    cmdManager.finishSync()
                }
            }
            21 -> {
                (o as CommonResponse)
                (this.target as AccountCallback).onResult(o.status, o.msg)
            }
            // A non-empty list is upserted into prohibit_words keyed by sid. The in-memory cache
            // is then cleared and reloaded, and a refresh_prohibit_word event is posted. An empty
            // list changes nothing, not even the cache.
            22 -> {
                val list3 = o as List<ProhibitWord>
                if (ListUtils.isNotEmpty(list3)) {
                    if (!list3.isEmpty()) {
                        val ids = ArrayList<Int>()
                        for (word in list3) {
                            ids.add(word.id)
                        }
                        // Ids are joined with commas, so ids 3, 7 and 12 give the query select *
                        // from prohibit_words where sid in (3,7,12). The builder's own emptiness
                        // decides whether a comma goes before the next id.
                        val builder = StringBuilder()
                        for (number in ids) {
                            val intValue = number.toInt()
                            if (!TextUtils.isEmpty(builder)) {
                                builder.append(",")
                            }
                            builder.append(intValue)
                        }
                        val sql = String.format("%s%s", "select * from prohibit_words where sid in (", builder.append(")"))
                        val savedWords = ArrayList<ProhibitWord>()
                        val dbManager = DbProvider.instance
                        // Without a db helper, savedWords stays empty and every fetched word is
                        // treated as new.
                        if (dbManager.getDbHelper() != null) {
                            val cursor: Cursor? = (dbManager.getDbHelper().database as SQLiteDatabase).rawQuery(sql, null)
                            if (cursor != null) {
                                // moveToFirst followed by the isAfterLast loop also covers an
                                // empty cursor, which reports isAfterLast straight away.
                                cursor.moveToFirst()
                                while (!cursor.isAfterLast()) {
                                    savedWords.add(ProhibitWordDb.cursorToWord(cursor))
                                    cursor.moveToNext()
                                }
                                cursor.close()
                            }
                        }
                        val insertValues = ArrayList<ContentValues>()
                        val updateValues = ArrayList<ContentValues>()
                        for (word in list3) {
                            var exists = false
                            // Each fetched word is compared by id with every stored row; a match
                            // sends it to the update list, otherwise it is inserted.
                            if (!savedWords.isEmpty()) {
                                for (saved in savedWords) {
                                    if (saved.id == word.id) {
                                        exists = true
                                        break
                                    }
                                }
                            }
                            if (exists) {
                                updateValues.add(ProhibitWordDb.getContentValues(word))
                            } else {
                                insertValues.add(ProhibitWordDb.getContentValues(word))
                            }
                        }
                        // Inserts and updates share one transaction. An exception skips
                        // setTransactionSuccessful, so endTransaction rolls all of them back, and
                        // the in-memory cache is still cleared and reloaded afterwards.
                        try {
                            (DbProvider.instance.getDbHelper().database as SQLiteDatabase).beginTransaction()
                            if (insertValues.size > 0) {
                                val iterator = insertValues.iterator()
                                while (iterator.hasNext()) {
                                    val values = iterator.next()
                                    (DbProvider.instance.getDbHelper().database as SQLiteDatabase).insert("prohibit_words", null, values)
                                }
                            }
                            if (updateValues.size > 0) {
                                val iterator = updateValues.iterator()
                                while (iterator.hasNext()) {
                                    val args = arrayOfNulls<String>(1)
                                    val values = iterator.next()
                                    // The update targets the row whose sid equals the value
                                    // ProhibitWordDb stored under sid, and that value must be an
                                    // Int for this cast.
                                    args[0] = (values.get("sid") as Int).toString()
                                    DbProvider.instance.getDbHelper().update("prohibit_words", values, "sid=?", args)
                                }
                            }
                            (DbProvider.instance.getDbHelper().database as SQLiteDatabase).setTransactionSuccessful()
                        } catch (e: Exception) {
                        } finally {
                            if ((DbProvider.instance.getDbHelper().database as SQLiteDatabase).inTransaction()) {
                                (DbProvider.instance.getDbHelper().database as SQLiteDatabase).endTransaction()
                            }
                        }
                    }
                    val cache = this.target as ProhibitWordCache
                    cache.words.clear()
                    cache.reload()
                    EventDispatcher.instance.post(1, "refresh_prohibit_word")
                }
            }
            // The claim result is applied no sooner than 600 ms after pop.startTime. A result that
            // arrives after 250 ms is posted on openView as DeferredAction(3, this, result) with a
            // 350 ms delay. A later result calls onClaimed at once, but only when the animator
            // exists and is no longer running.
            23 -> {
                val result = o as ClaimedResult
                val currentTimeMillis = System.currentTimeMillis()
                val pop = this.target as RedEnvelopePop
                val elapsed = currentTimeMillis - pop.startTime
                // packet is stored before the timing check, so it is on the pop whichever path
                // applies the result.
                pop.packet = result.packet
                if (elapsed < 600L) {
                    pop.openView.postDelayed(DeferredAction(3, this, result), 600L - elapsed)
                } else {
                    val animator = pop.animator
                    if (animator != null && !animator.isRunning()) {
                        RedEnvelopePop.onClaimed(pop, result)
                    }
                }
            }
            else -> {
                // o may be null here and is passed on to onBillResult with status 200 either way.
                val item = o as BillMultiItem?
                val callback = this.target as BillResultCallback
                Log.d("AllFragment", "onSuccess: $item")
                callback.onBillResult(200, item)
            }
        }
    }

    /**
     * Passes whether chain.d is still null, together with the message about setting the result
     * only once, to androidx.core.util.d_2.g. It then stores completer in chain.d and returns a
     * label that embeds the chain's string form.
     */
    override fun g(completer: androidx.concurrent.futures.h_2): Any {
        val chain = this.target as u.d_2
        androidx.core.util.d_2.g("The result can only set once!", chain.d == null)
        chain.d = completer
        return "FutureChain[$chain]"
    }

    override fun onReleased() {
    }

    /**
     * setRefreshState calls this with 0 to bring a non-zero offset back; the returned animator
     * comes from layout.g with layout.M and layout.p.
     */
    fun animateOffset(i: Int): ValueAnimator {
        val layout = this.target as SmartRefreshLayout
        return layout.g(i, 0, layout.M, layout.p)
    }

    /**
     * With a null target only the log line is written; a non-null target of another type throws on
     * the cast.
     */
    override fun onPublishSuccess(s: String?) {
        Log.i("Logan", "publishRecently，日志上传成功，日志名称= $s")
        (this.target as ErrorCallback?)?.onPublishSuccess(s)
    }

    override fun onPublishFailed(s: String?) {
        Log.e("Logan", "publishRecently，日志上传失败，日志名称= $s")
        (this.target as ErrorCallback?)?.onPublishFailed(s)
    }

    /**
     * Only a non-null result whose showApply is false opens ChatActivity. The entity's uid goes in
     * as channelId, and channelType is put as a Byte, so the extra is stored as a byte. The soft
     * keyboard is then hidden from the search field's window.
     */
    override fun onItemChildClick(adapter: com.chad.library.adapter.base.f_2, view: View, i: Int) {
        val entity = adapter.b.get(i) as SearchUserEntity?
        if (entity != null && !entity.showApply) {
            val activity = this.target as AddFriendsActivity
            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra("channelId", entity.data.uid)
            intent.putExtra("channelType", 1.toByte())
            activity.startActivity(intent)
            val searchView: View = (AddFriendsActivity.bindingForSearch(activity) as AddFriendsBinding).searchEt
            (activity.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(searchView.getWindowToken(), 0)
        }
    }

    /**
     * Runs once the wallet info arrives. A non-200 code only shows s. Otherwise the checks run in
     * order and stop at the first failure: a pay password is set, the count is within memberCount,
     * the balance covers the amount, and for types other than EQUAL_SPLIT the count is non-zero
     * with at least one cent per envelope. A passing form opens the pay dialog.
     */
    override fun onSendEnvelopeResult(i: Int, s: String?, info: UserInfo) {
        val fragment = this.target as SendEnvelopeFragment
        if (i == 200) {
            // The entered amount is converted to the nearest cent. For example, "12.5" becomes 1250
            // and "1.15" (114.999... as a double) becomes 115.
            var amount = Math.round(SendEnvelopeFragment.parseAmount(
                (fragment.wkVBinding as WithdrawFormBinding).accountInput.getText().toString()
            ) * 100.0)
            // An empty or non-numeric count becomes 0.
            val s2 = (fragment.wkVBinding as WithdrawFormBinding).amountInput.getText().toString()
            var count = 0
            if (!TextUtils.isEmpty(s2)) {
                try {
                    count = java.lang.Integer.parseInt(s2)
                } catch (exception: NumberFormatException) {
                    exception.printStackTrace()
                    count = 0
                }
            }
            // Without a pay password the user is sent to PayPwdActivity with modify false, and no
            // amount checks run.
            if (!info.password_new_set) {
                AppLogger.instance.showText(fragment.getString(R.string.no_pay_pwd))
                fragment.loadingPopup.d()
                val intent = Intent(fragment.activity, PayPwdActivity::class.java)
                intent.putExtra("modify", false)
                fragment.startActivity(intent)
            } else {
                val maxCount = fragment.memberCount
                // A memberCount of 0 or less turns this limit off. Otherwise, with memberCount 5,
                // a count of 8 is refused and 5 is shown in the message.
                if (maxCount > 0 && count > maxCount) {
                    (fragment.wkVBinding as WithdrawFormBinding).labelOneView.visibility = View.VISIBLE
                    (fragment.wkVBinding as WithdrawFormBinding).labelOneView
                        .setText(fragment.getString(R.string.red_envelope_num_larger, fragment.memberCount))
                    fragment.loadingPopup.d()
                } else {
                    (fragment.wkVBinding as WithdrawFormBinding).labelOneView.visibility = View.GONE
                    val text: String
                    if ("EQUAL_SPLIT".equals(fragment.envelopeType, ignoreCase = true)) {
                        // For EQUAL_SPLIT the entered amount is per envelope, so the total is
                        // amount times count: 1.50 for 4 envelopes gives 150 × 4 = 600, which is
                        // compared with info.account_count. A count of 0 makes the total 0 and
                        // skips the count checks of the other branch.
                        amount *= count.toLong()
                        text = fragment.getString(R.string.normal_red_envelope)
                        if (amount > info.account_count) {
                            (fragment.wkVBinding as WithdrawFormBinding).labelOneView.visibility = View.VISIBLE
                            (fragment.wkVBinding as WithdrawFormBinding).labelOneView
                                .setText(R.string.red_envelope_wallet_amount_not_enough)
                            fragment.loadingPopup.d()
                            return
                        }
                    } else {
                        // Other types treat the entered amount as the total. The zero-count check
                        // comes before amount / count, so there is no division by zero. The
                        // division is integral: 5 cents over 6 envelopes gives 0 and is refused,
                        // while 6 over 6 gives 1 and passes.
                        if (amount > info.account_count) {
                            (fragment.wkVBinding as WithdrawFormBinding).labelOneView.visibility = View.VISIBLE
                            (fragment.wkVBinding as WithdrawFormBinding).labelOneView
                                .setText(R.string.red_envelope_wallet_amount_not_enough)
                            fragment.loadingPopup.d()
                            return
                        }
                        text = fragment.getString(R.string.luk_red_envelope)
                        if (count == 0) {
                            (fragment.wkVBinding as WithdrawFormBinding).labelOneView.visibility = View.VISIBLE
                            (fragment.wkVBinding as WithdrawFormBinding).labelOneView
                                .setText(R.string.red_envelope_input_num)
                            fragment.loadingPopup.d()
                            return
                        }
                        if (amount / count < 1L) {
                            (fragment.wkVBinding as WithdrawFormBinding).labelOneView.visibility = View.VISIBLE
                            (fragment.wkVBinding as WithdrawFormBinding).labelOneView
                                .setText(R.string.red_envelope_each_smallest)
                            fragment.loadingPopup.d()
                            return
                        }
                    }
                    val activity = fragment.activity
                    val remark = (fragment.wkVBinding as WithdrawFormBinding).codeInput.getText().toString()
                    // The pay dialog gets a y_2 holding this dispatcher, the amount in cents
                    // (already multiplied for EQUAL_SPLIT) and the count.
                    val payCallback = y_2()
                    payCallback.e = this
                    payCallback.d = amount
                    payCallback.c = count
                    EnvelopeDialogs.showPayDialog(activity, text, remark, payCallback)
                }
            }
        } else {
            AppLogger.instance.showText(s)
            fragment.loadingPopup.d()
        }
    }

    /**
     * Sends the single WKTextContent held in target to every channel in the list, each with fresh
     * send options whose receipt setting is copied from that channel.
     */
    override fun onResult(list: ArrayList<*>) {
        for (channel in list as ArrayList<WKChannel>) {
            val wkSendOptions = WKSendOptions()
            wkSendOptions.setting.receipt = channel.receipt
            WKIM.getInstance().getMsgManager().sendWithOptions(this.target as WKTextContent, channel, wkSendOptions)
        }
    }

    /**
     * Width and height both return the collapsed size, so the collapsed button's box is square;
     * padding at start and end both use the collapsed padding.
     */
    override fun getHeight(): Int {
        return (this.target as ExtendedFloatingActionButton).getCollapsedSize()
    }

    override fun getPaddingStart(): Int {
        return (this.target as ExtendedFloatingActionButton).getCollapsedPadding()
    }

    override fun getWidth(): Int {
        return (this.target as ExtendedFloatingActionButton).getCollapsedSize()
    }

    override fun getPaddingEnd(): Int {
        return (this.target as ExtendedFloatingActionButton).getCollapsedPadding()
    }

    /**
     * The layout params are square at the collapsed size, matching getWidth and getHeight.
     */
    override fun createLayoutParams(): ViewGroup.LayoutParams {
        val button = this.target as ExtendedFloatingActionButton
        return ViewGroup.LayoutParams(button.getCollapsedSize(), button.getCollapsedSize())
    }

    override fun incrementAndRefresh() {
        val activity = this.target as TransferOwnerActivity
        activity.page++
        activity.loadMembers()
    }

    private fun ignoreResult(i: Int, s: String?) {
    }

    /**
     * Stores offset i in layout.d and updates the refresh state, the content and the E0 and F0
     * components to match it. z gates both the RefreshState updates and the g(...) calls on E0 and
     * F0.
     */
    fun moveSpinner(i: Int, z: Boolean) {
        val layout = this.target as SmartRefreshLayout
        // An unchanged offset returns early unless E0 or F0 reports e() as true, in which case the
        // update still runs.
        if (layout.d == i) {
            val header = layout.E0
            if (header == null || !header.e()) {
                val footer = layout.F0
                if (footer == null || !(footer as SimpleComponent).e()) {
                    return
                }
            }
        }
        // i1 keeps the previous offset so both sides can react when the offset crosses zero:
        // moving from 40 to -10 runs both the E0 branch and the F0 branch.
        val i1 = layout.d
        layout.d = i
        if (z) {
            val refreshState = layout.L0
            if (refreshState.isDragging || refreshState.isOpening) {
                val f = layout.B0
                // B0 and C0 values below 10 act as multipliers of t0 and v0, and larger values as
                // absolute amounts. B0 1.5 with t0 100 gives a threshold of 150, while B0 120
                // gives 120. The same rule applies to z0 and A0 further down.
                if (i > (if (f < 10.0f) f * layout.t0 else f)) {
                    if (layout.K0 != RefreshState.ReleaseToTwoLevel) {
                        layout.J0.p(RefreshState.ReleaseToRefresh)
                    }
                } else {
                    val f2 = layout.C0
                    // Checked in order: past the C0 threshold upward gives ReleaseToLoad, any
                    // other negative offset gives PullUpToLoad, and any positive offset gives
                    // PullDownToRefresh. The two load states also need j0 to be false, and an
                    // offset of 0 changes no state.
                    if (-i > (if (f2 < 10.0f) f2 * layout.v0 else f2) && !layout.j0) {
                        layout.J0.p(RefreshState.ReleaseToLoad)
                    } else if (i < 0 && !layout.j0) {
                        layout.J0.p(RefreshState.PullUpToLoad)
                    } else if (i > 0) {
                        layout.J0.p(RefreshState.PullDownToRefresh)
                    }
                }
            }
        }
        // j is the offset passed to G0.d: i when that side's n(...) check passes, otherwise 0. b
        // also becomes true when the offset comes from the opposite side, so with i 30, i1 -20 and
        // a failing n(...) check, G0.d still runs with 0.
        val content = layout.G0
        val translateStyle = ue.b_2.d
        if (content != null) {
            var j = 0
            var b = false
            if (i >= 0) {
                if (layout.n(layout.S, layout.E0)) {
                    b = true
                    j = i
                } else if (i1 < 0) {
                    b = true
                }
            }
            if (i <= 0) {
                if (layout.n(layout.T, layout.F0)) {
                    b = true
                    j = i
                } else if (i1 > 0) {
                    b = true
                }
            }
            if (b) {
                layout.G0.d(j, layout.F, layout.G)
                if (layout.j0 && layout.k0 && layout.U) {
                    val spinnerFooter = layout.F0
                    if (spinnerFooter != null && spinnerFooter.getSpinnerStyle() === translateStyle && layout.m(layout.P)) {
                        layout.F0.getView().setTranslationY(Math.max(0, j).toFloat())
                    }
                }
                val fixedBehindStyle = ue.b_2.e
                val behindHeader = layout.E0
                val drawHeader = (layout.Q && behindHeader != null && behindHeader.getSpinnerStyle() === fixedBehindStyle) || layout.N0 != 0
                val behindFooter = layout.F0
                val drawFooter = (layout.R_2 && behindFooter != null && behindFooter.getSpinnerStyle() === fixedBehindStyle) || layout.O0 != 0
                // The layout is redrawn only when the E0 or F0 condition computed just above holds
                // for the side of the current or previous offset.
                if (drawHeader && (j >= 0 || i1 > 0) || drawFooter && (j <= 0 || i1 < 0)) {
                    layout.invalidate()
                }
            }
        }
        if ((i >= 0 || i1 > 0) && layout.E0 != null) {
            val max = Math.max(i, 0)
            val t0 = layout.t0
            val z0 = layout.z0
            val i2 = (if (z0 < 10.0f) z0 * t0 else z0).toInt()
            val f3 = layout.B0
            // f5 is the offset as a fraction of the B0 threshold, so 75 against 150 gives 0.5;
            // E0.i receives it together with the offset, t0 and i2.
            val f5 = max * 1.0f / (if (f3 < 10.0f) f3 * t0 else f3)
            if (layout.m(layout.O) || (layout.K0 == RefreshState.RefreshFinish && !z)) {
                if (i1 != layout.d) {
                    if (layout.E0.getSpinnerStyle() === translateStyle) {
                        layout.E0.getView().setTranslationY(layout.d.toFloat())
                        if (layout.N0 != 0 && layout.H0 != null && !layout.n(layout.S, layout.E0)) {
                            layout.invalidate()
                        }
                    } else if (layout.E0.getSpinnerStyle().c) {
                        val view = layout.E0.getView()
                        val layoutParams = view.getLayoutParams()
                        val marginLayoutParams: ViewGroup.MarginLayoutParams = if (layoutParams is ViewGroup.MarginLayoutParams) {
                            layoutParams
                        } else {
                            SmartRefreshLayout.X0
                        }
                        // 1073741824 is View.MeasureSpec.EXACTLY, so the view is measured exactly
                        // at its current width and at the offset minus its vertical margins,
                        // floored at 0. With layout.d 120 and margins 10 and 5, the height is 105.
                        view.measure(
                            View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), 1073741824),
                            View.MeasureSpec.makeMeasureSpec(Math.max(layout.d - marginLayoutParams.bottomMargin - marginLayoutParams.topMargin, 0), 1073741824)
                        )
                        val leftMargin = marginLayoutParams.leftMargin
                        val topMargin = marginLayoutParams.topMargin + layout.x0
                        view.layout(leftMargin, topMargin, view.getMeasuredWidth() + leftMargin, view.getMeasuredHeight() + topMargin)
                    }
                    layout.E0.i(z, f5, max, t0, i2)
                }
                if (z && layout.E0.e()) {
                    val i3 = layout.v.toInt()
                    val width3 = layout.getWidth()
                    // A width of 0 is replaced by 1, so the ratio does not divide by zero before
                    // the layout has been measured.
                    val f6 = layout.v / (if (width3 == 0) 1 else width3)
                    layout.E0.g(i3, f6, width3)
                }
            }
        }
        if ((i <= 0 || i1 < 0) && layout.F0 != null) {
            // i4 turns an upward offset into a positive distance: -60 gives 60, and any positive
            // offset gives 0.
            val i4 = -Math.min(i, 0)
            val v0 = layout.v0
            val a0 = layout.A0
            val i5 = (if (a0 < 10.0f) a0 * v0 else a0).toInt()
            val f4 = layout.C0
            val f5 = i4 * 1.0f / (if (f4 < 10.0f) f4 * v0 else f4)
            if (layout.m(layout.P) || (layout.K0 == RefreshState.LoadFinish && !z)) {
                if (i1 != layout.d) {
                    if (layout.F0.getSpinnerStyle() === translateStyle) {
                        layout.F0.getView().setTranslationY(layout.d.toFloat())
                        if (layout.O0 != 0 && layout.H0 != null && !layout.n(layout.T, layout.F0)) {
                            layout.invalidate()
                        }
                    } else if (layout.F0.getSpinnerStyle().c) {
                        val view2 = layout.F0.getView()
                        val layoutParams2 = view2.getLayoutParams()
                        val marginLayoutParams2: ViewGroup.MarginLayoutParams = if (layoutParams2 is ViewGroup.MarginLayoutParams) {
                            layoutParams2
                        } else {
                            SmartRefreshLayout.X0
                        }
                        view2.measure(
                            View.MeasureSpec.makeMeasureSpec(view2.getMeasuredWidth(), 1073741824),
                            View.MeasureSpec.makeMeasureSpec(Math.max(-layout.d - marginLayoutParams2.bottomMargin - marginLayoutParams2.topMargin, 0), 1073741824)
                        )
                        val leftMargin2 = marginLayoutParams2.leftMargin
                        // The F0 view is laid out with its bottom edge at the layout's measured
                        // height plus the top margin minus y0, and extends upward by its own
                        // measured height. With height 1000, margin 0, y0 0 and a 60 px view, it
                        // spans 940 to 1000.
                        val height = layout.getMeasuredHeight() + marginLayoutParams2.topMargin - layout.y0
                        view2.layout(leftMargin2, height - view2.getMeasuredHeight(), view2.getMeasuredWidth() + leftMargin2, height)
                    }
                    (layout.F0 as SimpleComponent).i(z, f5, i4, v0, i5)
                }
                if (z && (layout.F0 as SimpleComponent).e()) {
                    val i6 = layout.v.toInt()
                    val width4 = layout.getWidth()
                    val f7 = layout.v / (if (width4 == 0) 1 else width4)
                    (layout.F0 as SimpleComponent).g(i6, f7, width4)
                }
            }
        }
    }

    /**
     * Records i as N0 when the component is E0, or as O0 when it is F0; moveSpinner reads these
     * when deciding to invalidate. A Paint is created for H0 the first time a non-zero value
     * arrives and is kept afterwards.
     */
    fun setComponentState(component: SimpleComponent, i: Int) {
        val layout = this.target as SmartRefreshLayout
        if (layout.H0 == null && i != 0) {
            layout.H0 = Paint()
        }
        if (component == layout.E0) {
            layout.N0 = i
        } else if (component == layout.F0) {
            layout.O0 = i
        }
    }

    /**
     * The cases follow RefreshState's declaration order through ordinal, so reordering that enum
     * changes the mapping; ordinal 8 and anything past 12 fall to else and go straight to
     * layout.p. Most pull and release states reach layout.p only when K0 is not opening and that
     * side's m(...) check passes; otherwise setViceState records them.
     */
    fun setRefreshState(state: RefreshState) {
        val layout = this.target as SmartRefreshLayout
        when (state.ordinal) {
            0 -> {
                val none = RefreshState.None
                // The switch to None happens only once the offset in layout.d is 0. A non-zero
                // offset is animated back to 0 first, and None with offset 0 while already None
                // does nothing.
                if (layout.K0 != none && layout.d == 0) {
                    layout.p(none)
                    return
                } else {
                    if (layout.d != 0) {
                        this.animateOffset(0)
                    }
                    return
                }
            }
            1 -> {
                if (!layout.K0.isOpening && layout.m(layout.O)) {
                    layout.p(RefreshState.PullDownToRefresh)
                    return
                } else {
                    layout.setViceState(RefreshState.PullDownToRefresh)
                    return
                }
            }
            2 -> {
                if (layout.m(layout.P)) {
                    // PullUpToLoad and ReleaseToLoad are also refused while K0 is finishing, and
                    // whenever j0, U and k0 are all true.
                    if (!layout.K0.isOpening && !layout.K0.isFinishing && (!layout.j0 || !layout.U || !layout.k0)) {
                        layout.p(RefreshState.PullUpToLoad)
                        return
                    }
                }
                layout.setViceState(RefreshState.PullUpToLoad)
                return
            }
            3 -> {
                if (!layout.K0.isOpening && layout.m(layout.O)) {
                    layout.p(RefreshState.PullDownCanceled)
                    // A cancelled pull is followed at once by a request for None, which either
                    // resets the state or animates the offset back.
                    this.setRefreshState(RefreshState.None)
                    return
                } else {
                    layout.setViceState(RefreshState.PullDownCanceled)
                    return
                }
            }
            4 -> {
                if (layout.m(layout.P)) {
                    if (!layout.K0.isOpening && (!layout.j0 || !layout.U || !layout.k0)) {
                        layout.p(RefreshState.PullUpCanceled)
                        this.setRefreshState(RefreshState.None)
                        return
                    }
                }
                layout.setViceState(RefreshState.PullUpCanceled)
                return
            }
            5 -> {
                if (!layout.K0.isOpening && layout.m(layout.O)) {
                    layout.p(RefreshState.ReleaseToRefresh)
                    return
                } else {
                    layout.setViceState(RefreshState.ReleaseToRefresh)
                    return
                }
            }
            6 -> {
                if (layout.m(layout.P)) {
                    if (!layout.K0.isOpening && !layout.K0.isFinishing && (!layout.j0 || !layout.U || !layout.k0)) {
                        layout.p(RefreshState.ReleaseToLoad)
                        return
                    }
                }
                layout.setViceState(RefreshState.ReleaseToLoad)
                return
            }
            7 -> {
                if (!layout.K0.isOpening && layout.m(layout.O)) {
                    layout.p(RefreshState.ReleaseToTwoLevel)
                    return
                } else {
                    layout.setViceState(RefreshState.ReleaseToTwoLevel)
                    return
                }
            }
            9 -> {
                if (!layout.K0.isOpening && layout.m(layout.O)) {
                    layout.p(RefreshState.RefreshReleased)
                    return
                } else {
                    layout.setViceState(RefreshState.RefreshReleased)
                    return
                }
            }
            10 -> {
                if (!layout.K0.isOpening && layout.m(layout.P)) {
                    layout.p(RefreshState.LoadReleased)
                    return
                } else {
                    layout.setViceState(RefreshState.LoadReleased)
                    return
                }
            }
            11 -> {
                // The refreshing and loading states skip layout.p and use the layout's own setters
                // with true.
                layout.setStateRefreshing(true)
                return
            }
            12 -> {
                layout.setStateLoading(true)
                return
            }
            else -> {
                layout.p(state)
                return
            }
        }
    }

    /**
     * The updater is created on first use from is_force: 1 gives a ForceUpdater, and any other
     * value gives an OptionalUpdater. A target set earlier is reused as it is, even if its kind
     * does not match this version's is_force.
     */
    fun showUpdateDialog(f: FragmentActivity?, version: AppVersion) {
        val force = version.is_force == 1
        var updater = this.target as VersionUpdater?
        if (updater == null) {
            if (force) {
                this.target = ForceUpdater()
            } else {
                this.target = OptionalUpdater()
            }
            updater = this.target as VersionUpdater
        }
        // A null, finishing or destroyed activity shows nothing, though the updater is still
        // created.
        if (f != null && !f.isFinishing() && !f.isDestroyed()) {
            val inflate = LayoutInflater.from(f).inflate(
                BaseR.layout.act_new_version_layout,
                null
            )
            val textView = inflate.findViewById<TextView>(BaseR.id.contentTv)!!
            val textView2 = inflate.findViewById<TextView>(BaseR.id.versionTv)!!
            textView2.setVisibility(8)
            val textView3: View = inflate.findViewById<TextView>(BaseR.id.cancelTv)!!
            val button: View = inflate.findViewById<Button>(BaseR.id.sureBtn)!!
            updater.progressBar = inflate.findViewById<ProgressBar>(BaseR.id.progressBar)
            val builder = AlertDialog.Builder(
                f,
                BaseR.style.AlertDialog
            )
            inflate.setBackgroundColor(ColorUtils.getColor(f, BaseR.color.transparent))
            val show: Dialog = builder.create()
            // setContentView comes after show() because AlertDialog installs its own content while
            // being shown, which would replace a view set earlier.
            show.show()
            show.setContentView(inflate)
            val window: Window = show.getWindow()!!
            val attributes: WindowManager.LayoutParams = window.getAttributes()
            // The integer division comes first: a 1080-pixel-wide display gives 1080 / 5 × 4 =
            // 864, and 1081 also gives 864.
            attributes.width = DisplayUtils.displayMetrics.widthPixels / 5 * 4
            window.setAttributes(attributes)
            // Line breaks get a space on each side; the words keep their spaces.
            textView.text = version.update_desc.replace("\\n".toRegex(), " \n ")
            textView2.text =
                f.getString(BaseR.string.new_version) + "：" + version.app_version
            // A forced update cannot be dismissed with back or an outside tap, and its cancel view
            // is hidden (8 is View.GONE, 0 is View.VISIBLE).
            show.setCancelable(version.is_force != 1)
            show.setCanceledOnTouchOutside(version.is_force != 1)
            textView3.visibility = if (version.is_force == 1) 8 else 0
            // Both click handlers receive the version and the dialog; the confirm button also gets
            // the updater, whose progressBar was taken from this layout, and the activity.
            textView3.setOnClickListener(ClickHandler(11, version, show))
            button.setOnClickListener(SwitchClickListener(updater, version, show, f, 4))
        }
    }
}
