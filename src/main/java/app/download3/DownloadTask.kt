/*
 * Holds one download's state: URL, request, target file, the live call, byte counters, a status
 * that starts at START, and its open streams.
 */
package app.download3

import com.chat.base.net.ud.DownloadStatus
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import okhttp3.Call
import okhttp3.Request

class DownloadTask(@JvmField val url: String, val request: Request, @JvmField val file: File?) {
    /**
     * Reading call before DownloadManager assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var call: Call
    @JvmField var bytesDownloaded: Long = 0
    @JvmField var bytesTotal: Long = 0
    var status = DownloadStatus.START

    var inputStream: InputStream? = null
    var outputStream: FileOutputStream? = null
}
