/*
 * Before forwarding each write, adds its byte count to the owner's total and posts the fraction
 * done to the main thread, e.g. 512 of 2048 bytes posts 0.25.
 */
package app.download3

import app.ui.WaveTask
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink

class ProgressSink(sink: BufferedSink, private val owner: ProgressRequestBody, private val contentLength: Long) : ForwardingSink(sink) {
    override fun write(source: Buffer, byteCount: Long) {
        owner.run {
            bytesWritten+=(byteCount)
            handler.post(WaveTask(bytesWritten/contentLength.toFloat(),owner))
        }
        super.write(source, byteCount)
    }
}
