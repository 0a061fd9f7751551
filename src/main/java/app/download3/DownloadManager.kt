/*
 * Starts a download for a URL. It registers progress, success and failure adapters for that URL
 * and records a DownloadTask for it. It then builds and enqueues an OkHttp call, and hands the
 * response to a DispatchCallback along with the task and the services instance.
 */
package app.download3

import app.work.DispatchCallback
import java.io.File
import kotlin.LazyThreadSafetyMode
import okhttp3.Request

object DownloadManager {
    val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DownloadManager }

    fun download(url: String, savePath: String,listener: UploadCallback) {
        val instance = UploadServices.instance
        val progressCallback = DownloadCallbackAdapter(listener, 0)
        val successCallback = DownloadCallbackAdapter(listener, 1)
        val failureCallback = DownloadCallbackAdapter(listener, 2)
        instance.retrofitLazy.value[url] =
            Triple(progressCallback,successCallback,failureCallback)
        val request = Request.Builder().url(url).build()
        val saveFile = File(savePath)
        val task = DownloadTask(url, request, saveFile)
        instance.apiLazy.value[url] = task
        val call = instance.clientLazy.value.newCall(task.request)
        // call is lateinit on the task, so it is set before enqueue, which is the earliest point
        // the asynchronous callback could read it.
        task.call = call
        call.enqueue(DispatchCallback(13, task, instance))
    }
}
