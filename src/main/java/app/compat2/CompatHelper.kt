/*
 * Bundles many small callback and adapter interfaces into one class, where each override does one
 * narrow job. These jobs include pointing MediaMetadataRetriever or MediaExtractor at part of an
 * AssetFileDescriptor, querying MediaCodecList and CamcorderProfile, and converting loose values
 * into java.sql.Timestamp. The mode field affects only onSuccess. The companion object holds a
 * lazily created singleton, a shared two-decimal formatter and URL helpers that take hosts from
 * HostPool. requestWithRetry makes up to two request attempts through ErrorCallback, records cost
 * and error counts in HostPool.metrics, and swaps the URL between attempts using resolveRetryUrl
 * or buildRequestUrl.
 */
package app.compat2

import android.content.res.AssetFileDescriptor
import android.media.CamcorderProfile
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.text.TextUtils

import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk
import androidx.camera.camera2.internal.e
import androidx.camera.core.impl.j1_2
import androidx.fragment.app.f0

import a3.ApiResponse
import a3.HostEntry
import a3.ResponseStats

import b3.ErrorCallback

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.util.i_2
import com.bumptech.glide.load.resource.bitmap.d0_2
import com.bumptech.glide.manager.g_2
import com.chat.base.config.AppConfig2
import com.chat.base.net.entity.CommonResponse
import com.chat.base.views.c_2
import com.chat.uikit.enity.SensitiveWords

import app.dispatch4.k_2

import app.chat.ui.UserLimitHolder

import io.reactivex.rxjava3.functions.Consumer

import java.io.IOException
import java.math.BigDecimal
import java.sql.Timestamp
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.r
import kotlin.reflect.jvm.internal.impl.protobuf.s_2

import app.work.StringUtils

import app.net.json.ResponseListener

import r2.TimestampParser
import r2.UrlBuilder

import app.dispatch5.CodecSelector

import x2.HostPool
import x2.ResponseTracker

import app.menu.i0_2

/**
 * mode is read only in onSuccess: 26 selects the sensitive-words handling, and any other value
 * treats the payload as a CommonResponse.
 */
class CompatHelper(@JvmField val mode: Int) : e, k_2, i_2,
    d0_2, g_2, c_2,
    Consumer<Any>, g9.c_2, i0_2,
    s_2<r>, n4.c_2, CodecSelector,
    ResponseListener {

    /**
     * Fixes mode at 23 and passes the UseTorchAsFlashQuirk class to quirks.c, discarding the
     * result.
     */
    constructor(quirks: j1_2) : this(23) {
        quirks.c(UseTorchAsFlashQuirk::class.java)
    }

    /**
     * obj must be an AssetFileDescriptor, otherwise the cast throws ClassCastException. Passing
     * startOffset and length limits the retriever to that slice of the underlying file instead of
     * the whole file.
     */
    override fun n(mediaMetadataRetriever: MediaMetadataRetriever, obj: Any?) {
        val afd = obj as AssetFileDescriptor
        mediaMetadataRetriever.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
    }

    /**
     * The index must lie in 0 until j(); MediaCodecList.getCodecInfoAt rejects indices outside
     * that range.
     */
    override fun a(i: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(i)
    }

    /**
     * Identity mapping: 1500 gives back 1500.
     */
    override fun d(j: Long): Long {
        return j
    }

    /**
     * Same slice handling as n, but for MediaExtractor; an IOException from setDataSource
     * propagates to the caller.
     */
    @Throws(IOException::class)
    override fun g(mediaExtractor: MediaExtractor, obj: Any?) {
        val afd = obj as AssetFileDescriptor
        mediaExtractor.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
    }

    /**
     * Reports false for every name and capability set.
     */
    override fun i(str: String, codecCapabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        return false
    }

    override fun j(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun k(): Boolean {
        return false
    }

    override fun e(target: f0) = Unit

    override fun o0(id: Int, defaultMsg: String?) {
    }

    /**
     * Every event is rejected by throwing ClassCastException, whatever its type.
     */
    override fun accept(event: Any) {
        throw ClassCastException()
    }

    override fun p0() {
    }

    /**
     * Ignores both zoom bounds and always answers 1.0.
     */
    fun q(
        originalMinTemporalSettableZoomRatio: Float,
        originalMaxTemporalSettableZoomRatio: Float
    ): Float {
        return 1.0f
    }

    /**
     * Clears the given list in place, so the caller's own list ends up empty; a null or non-list
     * argument makes the cast throw.
     */
    override fun h(list: Any?) {
        (list as MutableList<*>).clear()
    }

    override fun onResult(z: Boolean) = Unit

    /**
     * Check this before calling b with the same camera and quality.
     */
    override fun f(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }

    override fun b(cameraId: Int, quality: Int): CamcorderProfile {
        return CamcorderProfile.get(cameraId, quality)
    }

    /**
     * True only for the exact pair "secure-playback" and "video/avc", with capabilities ignored.
     * For example, ("secure-playback", "video/hevc") gives false.
     */
    override fun c(
        str: String?,
        mime: String?,
        codecCapabilities: MediaCodecInfo.CodecCapabilities?
    ): Boolean {
        return "secure-playback" == str && "video/avc" == mime
    }

    companion object {

        /**
         * Volatile so that the double-checked locking in getInstance publishes a fully built
         * object to other threads.
         */
        @JvmField
        @Volatile
        var instance: CompatHelper? = null

        /**
         * Set only inside getInstance, so formatDouble falls back to plain string conversion until
         * getInstance has run once.
         */
        @JvmField
        @Volatile
        var decimalFormat: DecimalFormat? = null

        /**
         * Uses double-checked locking. decimalFormat is assigned before instance, so a thread that
         * sees a non-null instance also sees the formatter. The English locale keeps '.' as the
         * decimal separator, and the "0.00" pattern turns 3.14159 into "3.14" and 0.5 into "0.50".
         */
        @JvmStatic
        fun getInstance(): CompatHelper {
            if (instance == null) {
                synchronized(CompatHelper::class.java) {
                    if (instance == null) {
                        val helper = CompatHelper(0)
                        val decimalFormat2 = NumberFormat.getInstance(Locale("en")) as DecimalFormat
                        decimalFormat2.applyPattern("0.00")
                        decimalFormat = decimalFormat2
                        instance = helper
                    }
                }
            }
            return instance!!
        }

        /**
         * Returns null when HostPool has no entry at serverIndex or that entry's host is empty.
         * Otherwise UrlBuilder joins the host with urlPath.
         */
        @JvmStatic
        fun buildRequestUrl(serverIndex: Int, urlPath: String?): String? {
            val server = HostPool.getHost(serverIndex)
            if (server != null) {
                val baseHost = server.host
                if (StringUtils.isNotEmpty(baseHost)) {
                    return UrlBuilder.buildUrl(baseHost, urlPath)
                }
            }
            return null
        }

        /**
         * Chooses the next URL from the error message. "Ts is expired" refreshes the URL through
         * HostPool.refreshUrl using the response's requestPath, ts, host and signature, and yields
         * null if there is no host or the result is empty. "User is unauthorized" yields null. Any
         * other message rebuilds the URL from the host at serverIndex, with currentUrl as the
         * path. The expiry test runs first, and any Exception or Error yields null.
         */
        @JvmStatic
        fun resolveRetryUrl(
            currentUrl: String?,
            ts: String?,
            signature: String?,
            response: ApiResponse,
            serverIndex: Int
        ): String? {
            try {
                val errorMessage = response.message
                val server: HostEntry?
                val baseHost: String?
                return if (errorMessage.contains("Ts is expired")) {
                    server = HostPool.getHost(serverIndex)
                    if (server != null) {
                        baseHost = server.host
                        if (StringUtils.isNotEmpty(baseHost)) {
                            val refreshedUrl: String? = HostPool.refreshUrl(response.requestPath, ts, baseHost, signature)
                            if (StringUtils.isNotEmpty(refreshedUrl)) refreshedUrl else null
                        } else null
                    } else null
                } else if (!errorMessage.contains("User is unauthorized")) {
                    buildRequestUrl(serverIndex, currentUrl)
                } else null
            } catch (e: Exception) {
                return null
            } catch (e: Error) {
                return null
            }
        }

        /**
         * With the formatter in place, 2.0 becomes "2.00"; before getInstance has run, it becomes
         * "2.0".
         */
        @JvmStatic
        fun formatDouble(value: Double): String {
            val df = decimalFormat
            return if (df != null) df.format(value) else "" + value
        }
    }

    private fun handleFailure(code: Int, msg: String?) {}

    override fun onError2(code: Int, msg: String?) {}

    /**
     * Looks up the ProtoBuf.MemberKind for the given enum number.
     */
    override fun l(number: Int): r {
        return ProtoBuf.MemberKind.valueOf(number)
    }

    /**
     * Converts a value to Timestamp. Null gives null, Calendar and Date go through their
     * milliseconds, and a Timestamp is returned as is. BigDecimal goes through s_2.c0, other
     * Numbers through toLong, Strings are parsed below, and any other type gives Timestamp(0).
     */
    override fun apply_2(obj: Any?): Any? {
        var timestamp1: Timestamp
        if (obj == null) {
            return null
        }
        if (obj is Calendar) {
            return Timestamp(obj.timeInMillis)
        }
        if (obj is Timestamp) {
            timestamp1 = obj
        } else {
            if (obj is Date) {
                return Timestamp(obj.time)
            }
            // For a String this evaluates to Timestamp(0), but the String branch below always
            // returns or throws, so that value is never used for Strings.
            timestamp1 =
                if (obj is BigDecimal) Timestamp(com.alibaba.fastjson.util.s_2.c0(obj))
                else if (obj is Number) Timestamp(obj.toLong())
                else Timestamp(0)
            if (obj is String) {
                val value = obj
                // Empty text and the literal words "null" or "NULL" mean no value.
                if (value.isEmpty() || "null" == value || "NULL" == value) {
                    return null
                }
                // Drops an all-zero fraction: ".000000000" is 10 characters and ".000000" is 7. A
                // 29-character value ending in nine zeros therefore shrinks to 19 characters and
                // goes to the general parser, not the fixed-layout branch.
                val str: String = if (value.endsWith(".000000000")) {
                    value.substring(0, value.length - 10)
                } else if (value.endsWith(".000000")) {
                    value.substring(0, value.length - 7)
                } else {
                    value
                }
                // The fixed-layout branch needs exactly 29 characters with separators at indices
                // 4, 7, 10, 13, 16 and 19. Otherwise, when s_2.W accepts the text, it is read as a
                // millisecond count. Failing that, TimestampParser is tried, and if it cannot
                // parse the text a JSONException naming the value is thrown.
                return if (str.length != 29 || str[4] != '-' || str[7] != '-' || str[10] != ' ' || str[13] != ':' || str[16] != ':' || str[19] != '.') {
                    if (com.alibaba.fastjson.util.s_2.W(str)) {
                        Timestamp(str.toLong())
                    } else {
                        val timestampParser = TimestampParser(str)
                        if (timestampParser.parseDate(false)) Timestamp(timestampParser.calendar.time.time) else throw JSONException(
                            "can not cast to Timestamp, value : $str"
                        )
                    }
                } else {
                    // Layout: yyyy-MM-dd HH:mm:ss.nnnnnnnnn
                    val year1 = str[0]
                    val year2 = str[1]
                    val year3 = str[2]
                    val year4 = str[3]
                    // Any non-digit among the four year characters makes year -1, which is still
                    // passed on as -1901.
                    val year =
                        if (year1 in '0'..'9' && year2 in '0'..'9' && year3 in '0'..'9' && year4 in '0'..'9') {
                            (year1 - '0') * 1000 + (year2 - '0') * 100 + (year3 - '0') * 10 + (year4 - '0')
                        } else {
                            -1
                        }
                    val month1 = str[5]
                    val month2 = str[6]
                    val day1 = str[8]
                    val day2 = str[9]
                    val hour1 = str[11]
                    val hour2 = str[12]
                    val minute1 = str[14]
                    val minute2 = str[15]
                    val second1 = str[17]
                    val second2 = str[18]
                    val nano1 = str[20]
                    val nano2 = str[21]
                    val nano3 = str[22]
                    val nano4 = str[23]
                    val nano5 = str[24]
                    val nano6 = str[25]
                    val nano7 = str[26]
                    val nano8 = str[27]
                    val nano9 = str[28]
                    // Nine fraction digits, with the first weighted 100000000, so "123456789"
                    // gives 123456789. Any non-digit gives -1, which the Timestamp constructor
                    // rejects with IllegalArgumentException.
                    val nanos =
                        if (nano1 in '0'..'9' && nano2 in '0'..'9' && nano3 in '0'..'9' && nano4 in '0'..'9' && nano5 in '0'..'9' && nano6 in '0'..'9' && nano7 in '0'..'9' && nano8 in '0'..'9' && nano9 in '0'..'9') {
                            (nano1 - '0') * 100000000 + (nano2 - '0') * 10000000 + (nano3 - '0') * 1000000 + (nano4 - '0') * 100000 + (nano5 - '0') * 10000 + (nano6 - '0') * 1000 + (nano7 - '0') * 100 + (nano8 - '0') * 10 + (nano9 - '0')
                        } else {
                            -1
                        }
                    // This constructor takes years since 1900 and a zero-based month, hence year -
                    // 1900 and month - 1. For example, year 1999 becomes 99 and month "01" becomes
                    // 0.
                    Timestamp(
                        year - 1900,
                        com.alibaba.fastjson.util.s_2.e0(month1, month2) - 1,
                        com.alibaba.fastjson.util.s_2.e0(day1, day2),
                        com.alibaba.fastjson.util.s_2.e0(
                            hour1,
                            hour2
                        ),
                        com.alibaba.fastjson.util.s_2.e0(minute1, minute2),
                        com.alibaba.fastjson.util.s_2.e0(
                            second1,
                            second2
                        ),
                        nanos
                    )
                }
            }
        }
        return timestamp1
    }

    /**
     * Makes at most two attempts, with attempt indices 0 and 1, and returns null when sv or t is
     * empty. An exception while sending, including a null resp or ad, ends the loop with the
     * previous attempt's result. Code 200 returns at once, and other positive codes except 401 and
     * 500 return after counting an error. Codes 401, 500 and 0 pick a new URL for the next
     * attempt, using the attempt index as the HostPool server index.
     */
    fun requestWithRetry(sv: String?, ad: HostEntry?, t: String?, f: String?, resp: ApiResponse?): ApiResponse? {
        if (!StringUtils.isNotEmpty(sv)) return null
        if (!StringUtils.isNotEmpty(t)) return null
        var loopUrl = sv
        var result: ApiResponse? = null
        for (attempt in 0..1) {
            // A failed URL resolution on the previous attempt returns null and drops the response.
            if (loopUrl == null) return null
            var st: ResponseStats? = null
            var baseHost: String? = null
            try {
                st = resp!!.stats
                baseHost = ad!!.host
                ErrorCallback.getInstance()
                ErrorCallback.request(loopUrl, baseHost, t, f, ad, resp, st)
            } catch (ignored: Exception) {
                break
            } catch (ignored: Error) {
                break
            }
            if (st != null) {
                try {
                    val code = resp!!.code
                    ResponseTracker.track(resp, code)
                    if (code > 0) {
                        if (code == 200) {
                            val suffix = UrlBuilder.buildKey(baseHost, t, f, "c")
                            val cost = resp.cost
                            HostPool.metrics[suffix] = cost
                            try {
                                // Exponential smoothing that weights the new cost at 0.3. With
                                // cost 100 and a previous average of 200, the new average is 30 +
                                // 140 = 170.
                                ad!!.averageCost = (cost * 0.3 + ad.averageCost * 0.7).toFloat()
                            } catch (ignored: Exception) {
                            } catch (ignored: Error) {
                            }
                            HostPool.record(baseHost, t, f, "ne")
                            return resp
                        }
                        if (code == 401) {
                            st.errorCount.incrementAndGet()
                            val se = UrlBuilder.buildKey(baseHost, t, f, "se")
                            HostPool.metrics[se] = st.errorCount.toInt()
                            val newUrl = resolveRetryUrl(loopUrl, t, f, resp, attempt)
                            loopUrl = newUrl
                        } else if (code == 500) {
                            st.errorCount.incrementAndGet()
                            HostPool.metrics[UrlBuilder.buildKey(baseHost, t, f, "se")] = st.errorCount.toInt()
                            loopUrl = buildRequestUrl(attempt, loopUrl)
                        } else {
                            st.errorCount.incrementAndGet()
                            HostPool.metrics[UrlBuilder.buildKey(baseHost, t, f, "se")] = st.errorCount.toLong()
                            return resp
                        }
                    } else if (code == 0) {
                        loopUrl = buildRequestUrl(attempt, loopUrl)
                    }
                } catch (ignored: Exception) {
                    // Any failure while handling the code returns the response as it stands.
                    return resp
                } catch (ignored: Error) {
                    return resp
                }
            }
            // Reached when stats were null or a retry URL was chosen; the last response becomes
            // the fallback result.
            result = resp
        }
        return result
    }

    /**
     * For mode 26, the version is always stored, but the words are kept in UserLimitHolder and
     * saved as JSON only when tips is non-empty. For other modes the payload is only cast, which
     * throws if it is not a CommonResponse.
     */
    override fun onSuccess(any: Any?) {
        when (mode) {
            26 -> {
                val words = any as SensitiveWords
                AppConfig2.getInstance().put(words.version, "wk_sensitive_words_version")
                if (!TextUtils.isEmpty(words.tips)) {
                    UserLimitHolder.limits.sensitiveWords = words
                    val json = JSON.toJSONString(words)
                    AppConfig2.getInstance().putString("wk_sensitive_words", json)
                }
            }
            else -> {
                val res = any as CommonResponse
            }
        }
    }
}
