/*
 * Turns a two-argument callback into one UploadCallback call, picked by the type given at
 * construction; the first argument is always cast to the URL string.
 */
package app.download3

import java.io.File

// type 0: progress, 1: success, anything else: failure
class DownloadCallbackAdapter(private val listener: UploadCallback, private val type: Int) : markers.BiCallback {
    override fun invoke(first: Any?, second: Any?) {
        val url: String = first as String
        when (type) {
            0 -> {
                // Progress may arrive as any Number and is truncated, e.g. 42.9 becomes 42.
                val progress = (second as Number).toInt()
                listener.onProgress(progress, url)
            }
            1 -> {
                val file = second as File
                file.absolutePath
                listener.onSuccess(url)
            }
            else -> {
                second as String
                listener.onFail()
            }
        }
    }
}
