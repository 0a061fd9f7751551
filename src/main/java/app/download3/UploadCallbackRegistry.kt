/*
 * Shared map from id to UploadCallback, created under a lock on the first add; adding with a
 * repeated id replaces its callback.
 */
package app.download3

import java.util.concurrent.ConcurrentHashMap

class UploadCallbackRegistry {
    var callbacks: ConcurrentHashMap<Long?, UploadCallback?>? = null

    fun addCallback(id: Long?, callback: UploadCallback?) {
        synchronized(this) {
            if (callbacks == null) {
                callbacks = ConcurrentHashMap()
            }
        }
        val map = callbacks
        // ConcurrentHashMap rejects nulls, so a null id or callback throws NullPointerException
        // here despite the nullable types.
        map!!.put(id, callback)
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UploadCallbackRegistry() }
    }
}
