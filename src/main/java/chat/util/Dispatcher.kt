/*
 * Routes callbacks from many listener interfaces to one target object. The type code passed to the
 * constructor picks how target is cast and which branch of each callback runs. Network responses
 * arrive through onSuccess and onError2, and each type forwards a status and message to a matching
 * callback interface or updates a fragment or the local IM store. The other interface methods
 * cover the pay-password popup, permission result and cancel hooks, a future adapter, window-inset
 * padding, a stream-to-file encoder and a builder chain that returns itself. A Dispatcher must be
 * built with the type that matches the object in target, otherwise the casts in each branch throw
 * ClassCastException.
 */
package chat.util

import app.media.c0_2
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.concurrent.futures.i_2
import androidx.core.view.r2_2
import androidx.emoji2.text.o_2
import app.callback3.SyncStateHolder
import app.chat.ui2.InlineQueryCallback
import app.chat.ui3.ResultCallback
import app.dispatch.MuteSettingCallback
import app.envelope.UserInfoCallback
import app.group.ActionCallback
import app.group.GroupInfoCallback
import app.maillist.ContactsLoader
import app.maillist.ContactsObserver
import app.menu.AppLogger
import app.menu.ListUtils
import app.menu.OptionClickListener
import app.menu.PermissionCallback
import app.navigation.EmptyNavigationCallback
import app.net.json.ResponseListener
import databinding.FragmentEnvelopeRecordsBinding
import app.remote.ListCallback
import app.remote.StatusCallback
import app.setting.SettingCallback
import app.dispatch2.q_2
import com.chat.base.R
import com.chat.base.config.AppConfig
import com.chat.base.entity.AppInfo
import com.chat.base.net.entity.CommonResponse
import com.chat.velmetix.fragment.EnvelopeRecordsFragment
import com.chat.velmetix.fragment.SendEnvelopeFragment
import com.chat.velmetix.model.EnvelopeSentList
import com.chat.velmetix.model.SendEnvelopeResult
import com.chat.velmetix.model.UserInfo
import com.chat.uikit.enity.WKSyncReminder
import com.chat.uikit.group.GroupEntity
import com.chat.uikit.robot.entity.WKRobotInlineQueryResult
import com.chat.uikit.search.MailListActivity
import com.chat.uikit.setting.ErrorLogsActivity
import com.google.android.material.internal.j0_2
import com.google.android.material.navigationrail.NavigationRailView
import com.google.common.util.concurrent.m0_2
import com.lxj.xpopup.impl.LoadingPopupView
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKChannel
import com.lorvevan.wukongim.entity.WKReminder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.r
import kotlin.reflect.jvm.internal.impl.descriptors.s_2
import kotlin.reflect.jvm.internal.impl.types.w_2
import u.l_2
import v4.AppInfoHolder
import xf.u_2
import z3.n_2

/**
 * target is mutable and nullable, and each callback casts it on every call, so it must hold the
 * kind of object its type expects whenever a callback fires. type never changes after
 * construction.
 */
class Dispatcher(
    @JvmField var target: Any?,
    @JvmField val type: Int,
) : ResponseListener, u.a_2, i_2, z6.e, j0_2, r, PermissionCallback, v5.b_2, v3.a_2,
    com.chat.velmetix.view.PayEditText.OnInputFinishedListener {

    /**
     * Builds a type 19 dispatcher around the object made by o_2. Type 19 has no named branch in
     * onSuccess or onError2, so it reaches their else branches, which cast target to
     * ResultCallback.
     */
    constructor(context: Context) : this(
        o_2(context,false), 19
    )

    /**
     * The target comes from initialTarget in the companion, so types 26 and 27 and every other
     * type get different starting objects.
     */
    constructor(type: Int) : this(initialTarget(type), type)

    /**
     * Success path for network calls. For each type, data is cast to the model that type's request
     * returns, and the result goes to the callback behind target. Callbacks that take a code get
     * 200 and an empty message, which mirrors the code and message that onError2 passes on
     * failure.
     */
    override fun onSuccess(data: Any?) {
        when (type) {
            0 -> {
                var dynamicList = data as EnvelopeSentList?
                val fragment = target as EnvelopeRecordsFragment

                if (dynamicList != null) {
                    // The fragment's selectedIndex is overwritten with the server's total record
                    // count, not with a list position.
                    fragment.selectedIndex = dynamicList.totalCount
                    (fragment.wkVBinding as FragmentEnvelopeRecordsBinding).tvTotalCount.text =
                        fragment.getString(com.chat.velmetix.R.string.red_envelop_send_num, dynamicList.totalCount)
                    // totalAmount is divided by 100 and shown with two decimals. For example,
                    // 12345 becomes "123.45". String.format uses the default locale here, so the
                    // decimal separator can differ between devices.
                    val formattedTotalAmount = String.format("%.2f", dynamicList.totalAmount.toDouble() / 100.0)
                    (fragment.wkVBinding as FragmentEnvelopeRecordsBinding).tvAmount.text = formattedTotalAmount

                    if (dynamicList.list != null) {
                        // Only the first page replaces the adapter's data. Later pages are
                        // appended by d, which builds the list up page by page.
                        if (fragment.page == 1) {
                            fragment.expenditureAdapter.b.clear()
                        }

                        fragment.expenditureAdapter.d(dynamicList.list)
                        // A page of 20 or more items takes the e() path, and a shorter or empty
                        // page takes g(false). So 20 is the page size that decides whether more
                        // pages are expected.
                        if (!dynamicList.list.isEmpty() && dynamicList.list!!.size >= 20) {
                            Log.d("EnvelopeRecordsFragment", "onSuccess: finishLoadMore-----发出---------")
                            fragment.expenditureAdapter.o().e()
                        } else {
                            Log.d("EnvelopeRecordsFragment", "onSuccess: nomo-----发出00000---------")
                            fragment.expenditureAdapter.o().g(false)
                        }
                    } else {
                        Log.d("EnvelopeRecordsFragment", "onSuccess: nomo-----发出111111111---------")
                        fragment.expenditureAdapter.o().g(false)
                    }
                } else {
                    // A null response takes the same e() path as a full page, not the g(false)
                    // path used for a short page.
                    Log.d("EnvelopeRecordsFragment", "onSuccess: finishLoadMore-----发出-result null---------")
                    fragment.expenditureAdapter.o().e()
                }
            }

            1 -> {
                val sendEnvelopeResult = data as SendEnvelopeResult?
                val fragment = target as SendEnvelopeFragment
                // The returned SendEnvelopeResult is not read. Any non-failure response runs d()
                // on the fragment's loadingPopup and finishes the hosting activity.
                fragment.loadingPopup.d()
                fragment.requireActivity().finish()
            }

            // Types 2 and 3 share one StatusCallback, so the callback cannot tell from these
            // arguments which request it is answering.
            2,3 -> {
                val response = data as CommonResponse
                (target as StatusCallback).onResult(response.status, response.msg)
            }

            4 -> {
                val response = data as CommonResponse
                (target as SettingCallback).onResult(response.status, response.msg)
            }

            5 -> {
                val response = data as CommonResponse
                (target as MuteSettingCallback).onResult(response.status, response.msg)
            }

            6 -> {
                // A null or empty list is passed through unchanged with code 200. Callers have to
                // tell an empty success apart from the null list that onError2 sends.
                val results = data as List<*>?
                (target as ListCallback).onListResult(results, "", 200)
            }

            7 -> {
                val entity = data as GroupEntity
                // The group is first stored locally as a channel keyed by group_no, then the
                // callback is told, and only then is the sync version recorded. If the callback
                // throws, the version is not advanced.
                val channel = WKChannel()
                channel.channelID = entity.group_no
                channel.channelType = 2
                channel.channelName = entity.name
                WKIM.getInstance().channelManager.saveOrUpdateChannel(channel)
                (target as GroupInfoCallback).onGroupResult(200, "", entity)
                SyncStateHolder.syncState.updateVersion(30, entity.version, "")
            }

            8 -> {
                val response = data as CommonResponse
                (target as GroupInfoCallback).onResult(response.status, response.msg)
            }

            18 -> {
                val r = data as WKRobotInlineQueryResult?
                (target as InlineQueryCallback).onQueryResult(r)
            }

            20 -> {
                val response = data as CommonResponse
                (target as ActionCallback).onResult(response.status, response.msg)
            }

            21 -> {
                val userInfo = data as UserInfo?
                (target as UserInfoCallback).onResult(200, "", userInfo)
            }

            // Server reminders are copied field by field into WKReminder objects and saved in one
            // batch. A null or empty list skips the save completely, and type 12 has no callback
            // to notify.
            12 -> {
                val results = data as List<*>?
                if (ListUtils.isNotEmpty(results)) {
                    // Read once before the loop so that every reminder is compared with the same
                    // user id.
                    val uid = AppConfig.getUid()
                    val reminders: MutableList<WKReminder> = ArrayList()
                    @Suppress("UNCHECKED_CAST")
                    for (syncReminder in results as List<WKSyncReminder>) {
                        val reminder = WKReminder()
                        reminder.reminderID = syncReminder.id
                        reminder.channelID = syncReminder.channel_id
                        reminder.channelType = syncReminder.channel_type
                        reminder.messageSeq = syncReminder.message_seq
                        reminder.type = syncReminder.reminder_type
                        reminder.isLocate = syncReminder.is_locate
                        reminder.text = syncReminder.text
                        reminder.version = syncReminder.version
                        reminder.messageID = syncReminder.message_id
                        reminder.uid = syncReminder.uid
                        reminder.done = syncReminder.done
                        reminder.data = syncReminder.data
                        reminder.publisher = syncReminder.publisher
                        // Reminders published by the current user count as done
                        if (!TextUtils.isEmpty(reminder.publisher) && syncReminder.publisher == uid) {
                            reminder.done = 1
                        }
                        reminders.add(reminder)
                    }
                    WKIM.getInstance().reminderManager.saveOrUpdateReminders(reminders)
                }
            }

            else -> {
                // Any type without a named case lands here, and data must then be an AppInfo and
                // target a ResultCallback.
                val result = data as AppInfo
                (target as ResultCallback).onResult(200, "", result)
            }
        }
    }

    /** Type 14: the pay popup's sixth digit hands the password to the popup's listener and closes it. */
    override fun onInputFinished(password: String) {
        // target must be the PayPwdPop for type 14. If the popup has no dismissListener, the
        // password is dropped and the popup still runs d().
        val pop = target as com.chat.velmetix.pop.PayPwdPop
        pop.dismissListener?.onPasswordEntered(password)
        pop.d()
    }

    /**
     * Failure path that matches onSuccess type for type. Most types pass code and msg to the same
     * callback with null in place of the data.
     */
    override fun onError2(code: Int, msg: String?) {
        when (type) {
            0 -> {
                Log.d("EnvelopeRecordsFragment", "onFail: finishLoadMore-----发出---------")
                // The message is logged through AppLogger before the adapter's o().f() runs. This
                // is the only branch that sends extra arguments to the logger.
                AppLogger.instance.log(2, msg)
                (target as EnvelopeRecordsFragment).expenditureAdapter.o().f()
            }

            1 -> {
                // On failure the loading popup gets the same d() call as on success, but the
                // activity is left open.
                AppLogger.instance.log( msg)
                (target as SendEnvelopeFragment).loadingPopup.d()
            }

            2,3 -> (target as StatusCallback).onResult(code, msg)

            4 -> (target as SettingCallback).onResult(code, msg)
            5 -> (target as MuteSettingCallback).onResult(code, msg)

            6 -> (target as ListCallback).onListResult(null, msg, code)

            7 -> (target as GroupInfoCallback).onGroupResult(code, msg, null)

            8 -> (target as GroupInfoCallback).onResult(code, msg)

            20 -> (target as ActionCallback).onResult(code, msg)

            21 -> (target as UserInfoCallback).onResult(code, msg, null)

            // A failed reminder sync is ignored, so the reminders stored locally stay as they
            // were.
            12 -> {}

            // Inline query failures send a null result, so the code and message are not passed on.
            18 -> (target as InlineQueryCallback).onQueryResult(null)

            else -> (target as ResultCallback).onResult(code, msg, null)
        }
    }

    /**
     * Only type 22 responds here, and only when the result is true. Every other type, and a false
     * result, does nothing.
     */
    override fun onResult(isSuccess: Boolean) {
        when (type) {


            22 -> if (isSuccess) {
                val activity = target as MailListActivity
                // The popup configuration is filled field by field and attached to the loading
                // view before q() is called on it.
                val popupConfig = q_2()
                popupConfig.a = true
                popupConfig.b = true
                popupConfig.c = true
                popupConfig.d = false
                popupConfig.e = null
                popupConfig.f = null
                popupConfig.h = 15f
                popupConfig.i = false
                popupConfig.k = true
                popupConfig.l = false
                popupConfig.m = true
                popupConfig.n = 0
                popupConfig.p = false
                popupConfig.q = false
                popupConfig.r = false

                val loadingMessage = activity.getString(com.chat.uikit.R.string.loading)
                val spinner = LoadingPopupView.Style.Spinner

                val loadingPopupView = LoadingPopupView(activity)
                // The style and the message text are set before the popup runs q(), so they take
                // effect when it is shown.
                loadingPopupView.H = spinner
                loadingPopupView.L = true
                loadingPopupView.F = 0
                loadingPopupView.s()
                loadingPopupView.M = loadingMessage
                loadingPopupView.w()
                loadingPopupView.H = spinner
                loadingPopupView.w()
                loadingPopupView.c = popupConfig
                loadingPopupView.q()

                // The contacts load runs on the IO scheduler because of subscribeOn, and
                // ContactsObserver gets its results on the main thread. That observer receives the
                // popup together with the activity.
                val observable = ContactsLoader(activity)
                ObservableCreate(observable)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(ContactsObserver(activity, loadingPopupView))
            }
        }

    }

    /**
     * Type 22 finishes the contacts activity. Every other type assumes target is an
     * ErrorLogsActivity, so a wrong type throws instead of doing nothing.
     */
    override fun onCancel() {
        when (type) {
            22 -> (target as MailListActivity).finish()
            else -> (target as ErrorLogsActivity).finish()
        }
    }

    /**
     * Passes the input to the function held in target and returns what u.i_2.c gives for the
     * resulting future.
     */
    override fun apply(t: Any?): m0_2 {
        val future = (target as l.a_2).apply(t)
        return u.i_2.c(future)
    }

    /**
     * Stores the completer in the l_2 future held by target. The check makes sure p has not been
     * set before, so a second call fails on that check. The string returned is built from this
     * dispatcher, not from the future.
     */
    override fun g(completer: androidx.concurrent.futures.h_2?): Any {
        @Suppress("UNCHECKED_CAST")
        val listFuture = target as l_2<Any?>
        androidx.core.util.d_2.g("The result can only set once!", listFuture.p == null)
        listFuture.p = completer
        return "ListFuture[$this]"
    }

    /**
     * Adds system bar insets to the padding held in p2 and applies it to the view. The insets
     * object p1 is returned unchanged, so the insets are not consumed.
     */
    override fun d(p0: View, p1: r2_2, p2: c0_2): r2_2 {
        val insets = p1.a.f(7)
        val navBar = target as NavigationRailView
        // Each of u, v and w, when it is non-null, overrides the view's fitsSystemWindows for its
        // own side. When it is null, fitsSystemWindows decides.
        val systemBarInsetTop: Boolean = if (navBar.u != null) navBar.u as Boolean else navBar.getFitsSystemWindows()
        val systemBarInsetBottom: Boolean = if (navBar.v != null) navBar.v as Boolean else navBar.getFitsSystemWindows()
        val messagePadding: Boolean = if (navBar.w != null) navBar.w as Boolean else navBar.getFitsSystemWindows()
        if (systemBarInsetTop) {
            p2.b += insets.b
        }
        if (systemBarInsetBottom) {
            p2.d += insets.d
        }
        if (messagePadding) {
            // The start padding takes insets.c when k0_2.g(p0) is true and insets.a when it is
            // false. The value is applied through setPaddingRelative.
            if (com.google.android.material.internal.k0_2.g(p0)) {
                p2.a = p2.a + insets.c
            } else {
                p2.a = p2.a + insets.a
            }
        }
        p0.setPaddingRelative(p2.a, p2.b, p2.c, p2.d)
        return p1
    }

    override fun e() {}

    override fun h() {
        // A null target is skipped through the safe call. A non-null target gets onClick(1).
        val listener = target as OptionClickListener?
        listener?.onClick(1)
    }

    /**
     * Copies the whole InputStream into file through a 65536-byte buffer taken from the array pool
     * in target. It returns true only when the copy loop and the close both finish without an
     * IOException.
     */
    override fun l(data: Any, file: File, options: v3.h_2): Boolean {
        val stream = data as InputStream
        val arrayPool = target as com.bumptech.glide.load.engine.bitmap_recycle.g_2
        val buffer = arrayPool.d(65536, ByteArray::class.java) as ByteArray
        var success = false
        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                outputStream.write(buffer, 0, read)
            }
            // success is set only after this close returns, so a failure while flushing on close
            // still reports false. The close in finally then runs again without throwing further
            // errors.
            outputStream.close()
            success = true
        } catch (e: IOException) {
            // Only IOException is caught, and it is logged only when the tag is loggable at level
            // 3 (DEBUG). Any other exception goes to the caller, but the buffer is still returned.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (e: IOException) {
                }
            }
            // The buffer goes back to the pool on every path, including a failed copy. The input
            // stream is not closed here.
            arrayPool.j(buffer)
        }
        return success
    }

    /**
     * The builder methods in this interface ignore their arguments and return this dispatcher, so
     * a chain of calls leaves it unchanged.
     */
    override fun b(parameters: List<*>): r {
        return this
    }

    override fun s(kind: CallableMemberDescriptor.Kind): r {
        return this
    }

    override fun c(parameters: List<*>): r {
        return this
    }

    override fun j(): r {
        return this
    }

    /**
     * The one builder member that does not return this. It casts target to vg.b_2, which throws if
     * target holds anything else.
     */
    override fun a(): s_2 {
        return target as vg.b_2
    }

    override fun q(visibility: kotlin.reflect.jvm.internal.impl.descriptors.m_2): r {
        return this
    }

    override fun r(): r {
        return this
    }

    override fun f(modality: Modality?): r {
        return this
    }

    override fun n(): r {
        return this
    }

    override fun k(type: w_2): r {
        return this
    }

    override fun m(): r {
        return this
    }

    override fun t(owner: kotlin.reflect.jvm.internal.impl.descriptors.e): r {
        return this
    }

    override fun o(): r {
        return this
    }

    override fun u(name: kotlin.reflect.jvm.internal.impl.name.g_2): r {
        return this
    }

    override fun p(substitution: u_2?): r {
        return this
    }

    override fun v(additionalAnnotations: vf.g_2): r {
        return this
    }

    override fun w(): r {
        return this
    }




    private fun onFailed(code: Int, msg: String?) {}

    private fun onLoadingChanged(isLoading: Boolean) {}




    /**
     * Time helpers that treat a value with fewer than 13 decimal digits as seconds and scale it to
     * milliseconds. For example, a 10-digit value is multiplied by 1000. formatChineseDate,
     * formatDateTime, formatClockTime and formatDateWithPattern do not scale and expect
     * milliseconds.
     */
    companion object {


        @JvmField
        var cacheTime: Long = 0L
        /**
         * Compares the year of today with the year of the timestamp by taking the part before the
         * first "-". A timestamp in the current year gives "MM-dd", and any other year gives the
         * full "yyyy-MM-dd" from formatDay.
         */
        @JvmStatic
        fun formatShortDate(timestamp: Long): String {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val year = sdf.format(Date())
            val strYear2 = formatDay(timestamp)

            return if (year.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0].equals(
                    strYear2.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()[0], ignoreCase = true)
            ) {
                val sdf2 = SimpleDateFormat("MM-dd", Locale.getDefault())
                sdf2.format(if (timestamp.toString().length < 13) timestamp * 1000 else timestamp)
            } else
                formatDay(timestamp)
        }


        @SuppressLint("SimpleDateFormat")

        @JvmStatic
        fun formatMessageTime(time: Long): String {
            if (time < 100) {
                return ""
            }
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val year = sdf.format(Date())
            val strYear2 = formatDay(time)

            return if (year.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0].equals(
                    strYear2.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()[0], ignoreCase = true)
            ) {
                val sdf2 = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                sdf2.format(if (time.toString().length < 13) time * 1000 else time)
            } else
                formatDateTime(if (time.toString().length < 13) time * 1000 else time)
        }


        @JvmStatic
        fun formatDateWithPattern(dateTime: Long, pattern: String): String {
            val date = Date(dateTime)
            return SimpleDateFormat(pattern, Locale.getDefault()).format(date)!!

        }



        @JvmStatic
        fun getAmPmLabel(dateTime: Long): String {
            val date = Date(dateTime)
            val hour = Integer.parseInt(
                SimpleDateFormat("HH", Locale.getDefault()).format(date))
            return if (hour < 12) AppInfoHolder.instance.getContext().getString(R.string.time_am) else AppInfoHolder.instance.getContext().getString(
                R.string.time_pm)
        }


        @JvmStatic
        fun isSameDay(timestampFirst: Long, timestampSecond: Long): Boolean {
            var timestampFirst = timestampFirst
            var timestampSecond = timestampSecond
            if (timestampFirst.toString().length < 13) {
                timestampFirst =
                    timestampFirst * 1000
            }

            if (timestampSecond.toString().length < 13) {
                timestampSecond =
                    timestampSecond * 1000
            }
            val strDateFormat = "yyyyMMdd"
            val sdf = SimpleDateFormat(strDateFormat, Locale.getDefault())
            val dateNameFirst = sdf.format(Date(timestampFirst))
            val dateNameSecond = sdf.format(Date(timestampSecond))
            return dateNameFirst == dateNameSecond
        }


        @SuppressLint("SimpleDateFormat")

        @JvmStatic
        fun formatDay(time: Long): String {
            var time = time
            // Timestamps shorter than 13 digits are in seconds
            if (time.toString().length < 13) {
                time *= 1000
            }
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            return sdf.format(time)
        }


        @SuppressLint("SimpleDateFormat")
        @JvmStatic
        fun formatChineseDate(time: Long): String {
            // Formats milliseconds with literal year, month and day characters between the
            // numbers. Unlike formatDay, a seconds value is not scaled.
            val sdf = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
            return sdf.format(time)
        }


        @SuppressLint("SimpleDateFormat")
        @JvmStatic
        fun formatDateTime(time: Long): String {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

            return sdf.format(time)
        }

        @JvmStatic
        fun formatClockTime(time: Long): String {
            val sdf: SimpleDateFormat
            if (android.text.format.DateFormat.is24HourFormat(AppInfoHolder.instance.getContext())) {
                sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            } else {
                sdf = SimpleDateFormat("hh:mm", Locale.getDefault())
            }
            return sdf.format(time)
        }

        @JvmStatic
        fun formatDuration(duration: Long): String {
            val hour = duration / 3600
            val minute = duration % 3600 / 60
            val second = duration % 60
            return if (hour > 0)
                String.format("%02d:%02d:%02d", hour, minute, second)
            else
                String.format("%02d:%02d", minute, second)
        }


        @JvmStatic
        fun currentTimeSeconds(): Long {
            return System.currentTimeMillis() / 1000
        }


        @JvmStatic
        fun formatTimeAgo(targetTime: Long): String {
            val currentTime = currentTimeSeconds()
            val timeDiff = currentTime - targetTime
            if (timeDiff > 60) {
                val minutes = timeDiff / 60
                if (minutes > 60) {
                    return ""
                }
                return String.format(AppInfoHolder.instance.getContext().getString(R.string.str_min), "" + minutes)

            } else {
                return AppInfoHolder.instance.getContext().getString(R.string.str_just)
            }
        }

        /**
         * Chooses the starting target for the Int constructor. Type 26 starts with null, 27 with
         * an n_2 built from 500L, and every other type with EmptyNavigationCallback.INSTANCE.
         */
        private fun initialTarget(type: Int): Any? {
            return when (type) {
                26 -> null
                27 -> n_2(500L)
                else -> EmptyNavigationCallback.INSTANCE
            }

        }
    }


}
