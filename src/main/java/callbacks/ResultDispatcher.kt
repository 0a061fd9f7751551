/*
 * Routes one result by type: 0 forwards it to a Consumer target, 1 hands a font result to a
 * DownloadTask, and any other type delivers it to every listener waiting under a String key.
 */
package callbacks

import androidx.core.util.Consumer
import fontload.FontLoadRequests
import fontload.FontLoadResult
import tasks.DownloadTask

class ResultDispatcher : Consumer<Any?> {

    constructor() {
        this.type = 0
    }

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    var target: Any? = null

    val type: Int

    @Suppress("UNCHECKED_CAST")
    override fun accept(result: Any?) {
        when (type) {
            0 -> {
                // The no-argument constructor leaves target null, so it must be set first or this
                // throws.
                val listener = target as Consumer<Any?>?
                    ?: throw NullPointerException("Listener is not set.")
                listener.accept(result)
            }
            1 -> {
                // A null result becomes FontLoadResult(-3), so the task always receives a value.
                val cr = result as FontLoadResult? ?: FontLoadResult(
                    -3
                )
                (target as DownloadTask).onResult(cr)
            }
            else -> {
                val fontResult = result as FontLoadResult?
                val listeners = synchronized(FontLoadRequests.lock) {
                    val pending = FontLoadRequests.pendingReplies
                    // The list is taken and removed while holding the lock, so only one dispatch
                    // can take it; with no list, accept returns without delivering.
                    val list = pending.get(target as String) as ArrayList<*>? ?: return
                    pending.remove(target as String)
                    list
                }
                val size = listeners.size
                for (i in 0..size - 1) {
                    (listeners[i] as Consumer<Any?>).accept(fontResult)
                }
            }
        }
    }
}
