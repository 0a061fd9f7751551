/*
 * Gathers unrelated handlers into one class whose constructor kind picks behaviour only in
 * onSuccess, while the other overrides act the same for every kind. Instance methods convert
 * values to java.sql.Time, log result codes under the ProfileInstaller tag, load the TimeSync
 * offset once, pick a MediaCodec adapter by SDK level and store downloaded stickers. The companion
 * holds a lazily built kind-0 instance, parses DNS JSON replies into DnsResult, pulls host names
 * from DnsHost lists, reads per-channel flags from WKIM and deletes emoji spans around the cursor.
 * Shared state lives outside the class: TimeSync fields guarded by two locks, and
 * StickerHolder.manager.
 */
package app.menu

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.util.Log
import android.widget.LinearLayout

import androidx.emoji2.text.u_2
import androidx.profileinstaller.c_2

import com.alibaba.fastjson.util.i_2
import com.alibaba.fastjson.util.s_2
import com.bumptech.glide.load.engine.bitmap_recycle.b_2
import com.bumptech.glide.load.resource.bitmap.n_2
import com.chat.base.net.entity.CommonResponse
import com.lorvevan.wukongim.WKIM

import app.base.SimpleCallback
import app.cache.ListFactory
import app.codec.AsyncCodecFactory
import app.digest.KeyDigest
import app.dispatch5.ChatFragmentRefresher
import codec.CodecAdapter
import app.dispatch5.CodecConfig
import app.dns.DnsAnswer
import app.dns.DnsHost
import app.dns.DnsResult
import app.dns.settings.DnsSettings
import app.emoji.StickerHolder
import event.EventCenter
import app.input.EditConnection
import app.json.DateScanner
import app.load.LoadTask
import app.net.json.ResponseListener
import app.sticker.StickerManager
import app.util.MimeHelper
import app.util.Platform
import app.util.TimeSync

import java.io.IOException
import java.io.Serializable
import java.math.BigDecimal
import java.security.MessageDigest
import java.sql.Time
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONException
import org.json.JSONObject

/**
 * Every interface is implemented on the same object, so one instance can be handed to any of these
 * callbacks; kind is read only in onSuccess.
 */
class ChannelUtils(val kind: Int) : c_2, SimpleCallback, i_2, n_2, ResponseListener, KeyDigest, ListFactory, ChatFragmentRefresher, LoadTask {

    /**
     * Both secondary constructors just fix kind, this one to 13 and the next to 11; neither kind
     * has its own case in onSuccess, so both fall to its else branch.
     */
    constructor(channelID: String, layout: LinearLayout?) : this(13)

    constructor(values: IntArray?, animator: ValueAnimator?) : this(11)

    /**
     * Returns a new, empty ArrayList on each call, so no two callers share a list.
     */
    override fun create(): Any {
        return ArrayList<Any>()
    }

    /**
     * Converts a value to java.sql.Time: null gives null, a Time is returned as is, Date and
     * Calendar keep their millisecond instant, and numbers and strings become epoch milliseconds;
     * any other type leaves the count at 0 and ends in the exception below.
     */
    override fun apply_2(fieldValue: Any?): Any? {
        if (fieldValue == null) {
            return null
        }

        if (fieldValue is Time) {
            return fieldValue
        }

        if (fieldValue is Date) {
            return Time(fieldValue.time)
        }

        if (fieldValue is Calendar) {
            return Time(fieldValue.timeInMillis)
        }

        // Stays 0 unless a branch below sets it; a zero or negative result is rejected at the end.
        var longValue: Long = 0
        if (fieldValue is BigDecimal) {
            val decimal = fieldValue
            longValue = s_2.c0(decimal)
        } else if (fieldValue is Number) {
            longValue = fieldValue.toLong()
        }

        if (fieldValue is String) {
            val strVal = fieldValue
            // Empty text or "null" in any letter case maps to null rather than an error.
            if (strVal.isEmpty() || "null".equals(strVal, ignoreCase = true)) {
                return null
            }

            // When s_2.W accepts the text it is read as milliseconds with toLong, so "1000" gives
            // Time(1000), while "0" reaches the final check and throws.
            if (s_2.W(strVal)) {
                longValue = strVal.toLong()
            } else {
                // An eight-character text with colons at index 2 and 5, such as "08:30:15", is
                // handed straight to Time.valueOf without going through the date scanner.
                if (strVal.length == 8) {
                    if ((fieldValue[2] == ':') && (fieldValue.get(5) == ':')) {
                        return Time.valueOf(fieldValue)
                    }
                }

                // Any other text must match DateScanner's date form, whose calendar then supplies
                // the instant; otherwise a fastjson JSONException is thrown.
                val dateLexer = DateScanner(strVal)
                if (dateLexer.matchDate(false)) {
                    val date = dateLexer.calendar.time
                    longValue = date.time
                } else {
                    throw com.alibaba.fastjson.JSONException("can not cast to Timestamp, value : $fieldValue")
                }
            }
        }

        // Guards every numeric path, so 0, -5 or an unsupported type all throw instead of yielding
        // the epoch or an earlier time.
        if (longValue <= 0) {
            throw com.alibaba.fastjson.JSONException(
                android.support.v4.media.session.f_2.l(fieldValue, "can not cast to Date, value : ")
            )
        }
        return Time(longValue)
    }

    /**
     * Maps a result code to its constant name, or to an empty string for unlisted codes such as 9;
     * codes 6, 7 and 8 go to Log.e with the second argument cast to Throwable, all others to
     * Log.d.
     */
    override fun c(result: Int, checksum: Serializable?) {
        val stringResult = when(result){
            RESULT_INSTALL_SUCCESS -> "RESULT_INSTALL_SUCCESS"
            RESULT_ALREADY_INSTALLED -> "RESULT_ALREADY_INSTALLED"
            RESULT_UNSUPPORTED_ART_VERSION -> "RESULT_UNSUPPORTED_ART_VERSION"
            RESULT_NOT_WRITABLE -> "RESULT_NOT_WRITABLE"
            RESULT_DESIRED_FORMAT_UNSUPPORTED -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            RESULT_BASELINE_PROFILE_NOT_FOUND -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            RESULT_IO_EXCEPTION -> "RESULT_IO_EXCEPTION"
            RESULT_PARSE_EXCEPTION -> "RESULT_PARSE_EXCEPTION"
            RESULT_INSTALL_SKIP_FILE_SUCCESS -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            RESULT_DELETE_SKIP_FILE_SUCCESS -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        if (result == RESULT_BASELINE_PROFILE_NOT_FOUND || result == RESULT_IO_EXCEPTION || result == RESULT_PARSE_EXCEPTION) {
            Log.e("ProfileInstaller", stringResult, checksum as Throwable?)
        } else {
            Log.d("ProfileInstaller", stringResult)
        }
    }

    override fun d(data: ByteArray, payload: Any?, digest: MessageDigest) {
    }

    override fun e() {
    }

    override fun b(input: Bitmap, byteCount: b_2) {
    }

    override fun h() {
    }

    override fun g() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    @Throws(IOException::class)
    override fun f() {
        // Loads the TimeSync offset once. loaderLock lets only one caller load at a time, and
        // valueLock is held only around the flag check and the final write, so code taking just
        // valueLock is not blocked while loadOffset runs.
        synchronized(TimeSync.loaderLock) {
            val valueLock = TimeSync.valueLock
            synchronized(valueLock) {
                // A caller that waited on loaderLock sees initialized set here and returns without
                // loading again.
                if (TimeSync.initialized) {
                    return
                }
            }

            // If loadOffset throws IOException nothing is written and initialized stays false, so
            // a later call tries again.
            val offset = TimeSync.loadOffset()

            // Offset and flag are written together under valueLock, so a reader holding that lock
            // who sees initialized true also sees the new offset.
            synchronized(valueLock) {
                TimeSync.offsetMs = offset
                TimeSync.initialized = true
            }
        }
    }

    override fun onError2(code: Int, message: String?) {
    }

    private fun logWarning_(code: Int, message: String) {
    }

    private fun logDiagnostic(i:Int,message:String){
    }

    private fun logError(i: Int,message: String){
    }

    private fun logInstallStep(i: Int, message: String){
    }

    private fun logSkipStep(i: Int,message: String) {
    }

    override fun onSuccess(response: Any?) {
        // Each branch casts response to the type it expects, so a response of another type throws
        // ClassCastException; only kinds 10 and 17 act on the result.
        when(kind){
            10->{
                val list = response as List<*>?
                if (null == list || list.isEmpty()) {
                    return
                }
                //保存表情信息
                val manager = StickerHolder.manager
                // Holding the manager's monitor serialises this save with any other block
                // synchronized on the same manager object.
                synchronized(manager) {
                    manager.saveStickers(
                        list as List<Any?>,
                        true
                    )
                }
                // Posted only after saveStickers returns, so wk_refresh_sticker is sent once the
                // batch has been handed to the manager.
                EventCenter.instance.post(null, "wk_refresh_sticker")

            }

            17->{
                val sdp = response as String?
                Log.d("RTCLogger", "onSuccess: ")

            }

            18->{
                val response = response  as CommonResponse?
            }

            26->{
                val response = response as CommonResponse?
            }

            else->{
                val response = response as CommonResponse?
            }

        }

    }

    @Throws(IOException::class)
    override fun createAdapter(codeInfo: CodecConfig): CodecAdapter {
        // The asynchronous adapter is chosen only when sdkInt is 31 or more; below that a
        // StickerManager of kind 25 builds the adapter.
        val sdkInt = Platform.sdkInt
        return if (sdkInt >= 23 && sdkInt >= 31) {
            // The track type comes from the format's MIME type and feeds both the log line and
            // AsyncCodecFactory.
            val trackType = MimeHelper.trackTypeOf(codeInfo.format.mimeType)
            TimeSync.logInfo(
                "DMCodecAdapterFactory",
                "Creating an asynchronous MediaCodec adapter for track type " + Platform.trackTypeName(trackType)
            )
            AsyncCodecFactory(trackType).createAdapter(codeInfo)
        } else StickerManager(25).createAdapter(codeInfo)
    }

    companion object {

        @JvmField
        var INSTANCE: ChannelUtils? = null

        /**
         * The getter is synchronized, so two simultaneous first calls still build a single
         * ChannelUtils(0).
         */
        @get:Synchronized
        val instance: ChannelUtils
            get() {
                if (INSTANCE == null) {
                    INSTANCE = ChannelUtils(0)
                }
                return INSTANCE!!
            }

        /**
         * 解析请求dns返回的结果
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseAnswerResponse(
            dnsResult: String?,
            dnsUrl: String?
        ): DnsResult? {
            // Null or empty input returns null; any other text must be valid JSON, or the
            // JSONObject constructor throws JSONException.
            if (null == dnsResult || TextUtils.equals(dnsResult, "")) return null

            val answerResponse = DnsResult()
            val dnsResultObj = JSONObject(dnsResult)
            // Status is compared as a string; a status other than "0" or "3" returns a DnsResult
            // with nothing filled in.
            val status = dnsResultObj.optString("Status")
            if (TextUtils.equals(status, "0")) {
                // When Answer is present the Authority branch is skipped, even if Answer holds no
                // matching record.
                if (dnsResultObj.has("Answer")) {
                    val answerObjs =
                        dnsResultObj.optJSONArray("Answer")
                    if (null != answerObjs) {
                        answerResponse.answers = arrayOfNulls<DnsAnswer>(
                            answerObjs.length()
                        )
                        val data: MutableList<DnsAnswer> =
                            ArrayList<DnsAnswer>()
                        for (i in 0 until answerObjs.length()) {
                            val jsonObject = answerObjs.getJSONObject(i)
                            val type = jsonObject.optString("type")
                            // Only records whose type string equals dnsUrl are kept; the rest are
                            // dropped.
                            if (dnsUrl == type) {
                                val answer = DnsAnswer()
                                answer.data = jsonObject.optString("data")
                                var ttl = jsonObject.optInt("TTL")
                                val maxTTL = DnsSettings.maxTtl
                                val minTTL = DnsSettings.minTtl
                                // Clamps TTL into [minTtl, maxTtl]: with 60 and 3600, a TTL of 10
                                // becomes 60, 7200 becomes 3600 and 300 stays; a missing TTL reads
                                // as 0 and is raised to minTtl when that is not negative.
                                if (ttl >= maxTTL) {
                                    ttl = maxTTL
                                } else if (ttl <= minTTL) {
                                    ttl = minTTL
                                }
                                answer.ttl = ttl
                                answer.type = dnsUrl
                                data.add(answer)
                            }
                        }
                        // No matching record makes the result negative with one data-less
                        // placeholder carrying negativeTtl, so whenever Answer is an array,
                        // answers holds at least one entry.
                        if (data.size == 0) {
                            answerResponse.negative = true
                            val answer = DnsAnswer()
                            answer.ttl = DnsSettings.negativeTtl
                            answer.type = dnsUrl
                            data.add(answer)
                        }
                        answerResponse.answers = data.toTypedArray()
                    }
                } else if (dnsResultObj.has("Authority") && DnsSettings.negativeTtl > 0) {
                    val answerObjs =
                        dnsResultObj.optJSONArray("Authority")
                    if (null != answerObjs) {
                        answerResponse.negative = true
                        answerResponse.answers = arrayOfNulls<DnsAnswer>(
                            answerObjs.length()
                        )
                        val data: MutableList<DnsAnswer> =
                            ArrayList<DnsAnswer>()
                        for (i in 0 until answerObjs.length()) {
                            val jsonObject = answerObjs.getJSONObject(i)
                            val answer = DnsAnswer()
                            // A type "6" record keeps its TTL capped at negativeTtl, so with a cap
                            // of 300 a TTL of 120 stays and 900 becomes 300; any other type gets a
                            // fixed 60.
                            if ("6" == jsonObject.optString("type")) {
                                val ttl = jsonObject.optInt("TTL")
                                if (ttl < DnsSettings.negativeTtl) {
                                    answer.ttl = ttl
                                } else {
                                    answer.ttl = DnsSettings.negativeTtl
                                }
                            } else {
                                answer.ttl = 60
                            }
                            answer.type = dnsUrl
                            data.add(answer)
                        }
                        answerResponse.answers = data.toTypedArray()
                    }
                }
            } else if (TextUtils.equals(status, "3")) {
                // Status "3" gets the same Authority handling as above, but Answer is never
                // consulted.
                if (dnsResultObj.has("Authority") && DnsSettings.negativeTtl > 0) {
                    val answerObjs =
                        dnsResultObj.optJSONArray("Authority")
                    if (null != answerObjs) {
                        answerResponse.negative = true
                        answerResponse.answers = arrayOfNulls<DnsAnswer>(
                            answerObjs.length()
                        )
                        val data: MutableList<DnsAnswer> =
                            ArrayList<DnsAnswer>()
                        for (i in 0 until answerObjs.length()) {
                            val jsonObject = answerObjs.getJSONObject(i)
                            val answer = DnsAnswer()
                            if ("6" == jsonObject.optString("type")) {
                                val ttl = jsonObject.optInt("TTL")
                                if (ttl < DnsSettings.negativeTtl) {
                                    answer.ttl = ttl
                                } else {
                                    answer.ttl = DnsSettings.negativeTtl
                                }
                            } else {
                                answer.ttl = 60
                            }
                            answer.type = dnsUrl
                            data.add(answer)
                        }
                        answerResponse.answers = data.toTypedArray()
                    }
                }
            }

            return answerResponse
        }

        /**
         * 提取不为空的字符串
         */
        @JvmStatic
        fun extractNonEmptyStrings(array: CopyOnWriteArrayList<*>?): Array<String>? {
            // Null or empty input gives null, not an empty array; every non-null element must be a
            // DnsHost, or the cast throws ClassCastException.
            if (array == null || array.size == 0) {
                return null
            }
            val nonEmptyStrings = CopyOnWriteArrayList<String>()
            for (i in array.indices) {
                if (null != array[i]) {
                    val str = (array[i] as DnsHost).host
                    // Null or empty hosts are skipped, so the result is an empty array when no
                    // host qualifies.
                    if (!TextUtils.isEmpty(str)) {
                        nonEmptyStrings.add(str)
                    }
                }
            }
            return nonEmptyStrings.toTypedArray()
        }


        @JvmStatic
        fun isNotFollowed(channelId: String?): Boolean {
            try {
                val channel =
                    WKIM.getInstance().channelManager.getChannel(
                        channelId,
                        1.toByte()
                    )
                if (null != channel) {
                    return channel.follow == 0
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }


        @JvmStatic
        fun isBlacklisted(channelId: String?): Boolean {
            try {
                val channel =
                    WKIM.getInstance().channelManager.getChannel(
                        channelId,
                        1.toByte()
                    )
                if (null != channel) {
                    val extra = channel.localExtra
                    if (null != extra) {
                        val be_blacklist = extra.get("be_blacklist")
                        if (be_blacklist is Int) {
                            return be_blacklist == 1
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        @JvmStatic
        fun isDeleted(channelId: String?): Boolean {
            try {
                val channel =
                    WKIM.getInstance().channelManager.getChannel(
                        channelId,
                        1.toByte()
                    )
                if (null != channel) {
                    val extra = channel.localExtra
                    if (null != extra) {
                        val be_blacklist = extra.get("be_deleted")
                        if (be_blacklist is Int) {
                            return be_blacklist == 1
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * Result codes decoded by c(); 6, 7 and 8 are the ones logged as errors.
         */
        private const val RESULT_INSTALL_SUCCESS = 1
        private const val RESULT_ALREADY_INSTALLED = 2
        private const val RESULT_UNSUPPORTED_ART_VERSION = 3
        private const val RESULT_NOT_WRITABLE = 4
        private const val RESULT_DESIRED_FORMAT_UNSUPPORTED = 5
        private const val RESULT_BASELINE_PROFILE_NOT_FOUND = 6
        private const val RESULT_IO_EXCEPTION = 7
        private const val RESULT_PARSE_EXCEPTION = 8

        private const val RESULT_INSTALL_SKIP_FILE_SUCCESS = 10
        private const val RESULT_DELETE_SKIP_FILE_SUCCESS = 11

        @JvmStatic
        fun deleteEmojiSpans(
            ic: EditConnection,
            text: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            var selStart: Int
            var selEnd: Int
            var start: Int
            var end: Int

            if (text == null || beforeLength < 0 || afterLength < 0) return false

            selStart = Selection.getSelectionStart(text)
            selEnd = Selection.getSelectionEnd(text)

            // Requires a collapsed cursor: a missing selection or a non-empty range returns false.
            if (selStart == -1 || selEnd == -1 || selStart != selEnd) return false

            // Code-point mode counts a surrogate pair as one unit, so beforeLength 1 just after a
            // pair moves start back by two chars.
            if (inCodePoints) {
                // walk back over beforeLength code points, -1 on a broken surrogate pair
                var characterCount = maxOf(beforeLength, 0)
                start = -1
                if (selStart >= 0 && selStart <= text.length && characterCount >= 0) {
                    var index = selStart
                    var waitingForHigh = false
                    while (true) {
                        if (characterCount == 0) {
                            start = index
                            break
                        }
                        index--
                        if (index < 0) {
                            // Running out of text is fine: start clamps to 0, unless a low
                            // surrogate at index 0 is still waiting for its high half.
                            if (!waitingForHigh) start = 0
                            break
                        }
                        val c = text[index]
                        // After a low surrogate only a high surrogate completes the pair; anything
                        // else stops the walk with start left at -1.
                        if (waitingForHigh) {
                            if (!Character.isHighSurrogate(c)) break
                            characterCount--
                            waitingForHigh = false
                        } else if (!Character.isSurrogate(c)) {
                            characterCount--
                        } else if (Character.isHighSurrogate(c)) {
                            // A high surrogate met before its low half has no partner in this
                            // direction, so the walk fails.
                            break
                        } else {
                            waitingForHigh = true
                        }
                    }
                }
                // walk forward over afterLength code points, -1 on a broken surrogate pair
                characterCount = maxOf(afterLength, 0)
                end = -1
                if (selEnd >= 0 && selEnd <= text.length && characterCount >= 0) {
                    var index = selEnd
                    var waitingForLow = false
                    while (true) {
                        if (characterCount == 0) {
                            end = index
                            break
                        }
                        // Reaching the end clamps end to text.length, unless a high surrogate is
                        // still waiting for its low half.
                        if (index >= text.length) {
                            if (!waitingForLow) end = text.length
                            break
                        }
                        val c = text[index]
                        if (waitingForLow) {
                            if (!Character.isLowSurrogate(c)) break
                            characterCount--
                            index++
                            waitingForLow = false
                        } else if (!Character.isSurrogate(c)) {
                            characterCount--
                            index++
                        } else if (Character.isLowSurrogate(c)) {
                            break
                        } else {
                            index++
                            waitingForLow = true
                        }
                    }
                }
            } else {
                // Char mode only clamps: with the cursor at 5 in a 6-char text, beforeLength 10
                // and afterLength 2 give the range 0..6.
                start = maxOf(selStart - beforeLength, 0)
                end = minOf(selEnd + afterLength, text.length)
            }

            if (start == -1 || end == -1) return false

            // Collects every u_2 span overlapping the computed range.
            val spans = text.getSpans(start, end, u_2::class.java)

            if (spans == null || spans.isEmpty()) return false

            // Widens the range to cover each span fully, so a span at 3..7 against a range of 4..5
            // is deleted as 3..7.
            for (i in spans) {
                val a = text.getSpanStart(i)
                val b = text.getSpanEnd(i)
                start = minOf(a, start)
                end = maxOf(b, end)
            }

            // Keeps both bounds inside the text before delete is called.
            start = maxOf(start, 0)
            end = minOf(end, text.length)

            // The delete runs between beginBatchEdit and endBatchEdit on ic, so it is grouped as
            // one batch edit.
            ic.run {
                beginBatchEdit()
                text.delete(start, end)
                endBatchEdit()
            }

            return true
        }

    }
}
