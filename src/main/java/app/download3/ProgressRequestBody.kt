/*
 * Wraps a request body so that uploading it reports progress. writeTo sends the delegate's bytes
 * through a ProgressSink, which adds to bytesWritten here and posts updates through handler on the
 * main thread.
 */
package app.download3

import android.os.Handler
import android.os.Looper
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer

class ProgressRequestBody(val delegate: RequestBody, val tag:Any):RequestBody() {
    val handler = Handler(Looper.getMainLooper())
    var bytesWritten:Long = 0
    override fun contentLength(): Long = delegate.contentLength()

    override fun contentType(): MediaType? = delegate.contentType()

    override fun writeTo(sink: BufferedSink) {
        val contentLength = delegate.contentLength()

        // 创建自定义的 Sink，并包装一个进度回调
        val progressSink = ProgressSink(sink, this, contentLength)

        // 使用自定义的 Sink 写入数据
        val bufferedSink = progressSink.buffer()
        delegate.writeTo(bufferedSink)
        bufferedSink.flush()
    }

    /**
     * Marked one-shot, so OkHttp won't write the body twice; bytesWritten is never reset.
     */
    override fun isOneShot(): Boolean = true
}
