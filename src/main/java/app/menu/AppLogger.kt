/*
 * Routes every message method, the companion ones included, to show, with type 3 wherever none is
 * given. show skips null or empty text, logs the rest, and posts a short toast through a
 * main-looper handler so it may be called from any thread.
 */
package app.menu

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.chat.base.config.AppConfig

/**
 * Tells the user short messages as toasts (and logs them); the type is 1 for success, 2 for an
 * error and 3 for information.
 */
class AppLogger {
    fun log(type: Int, msg: String?) = show(type, msg)

    fun log(msg: String?) = show(3, msg)

    fun show(msg: String?) = show(3, msg)

    fun show(type: Int, msg: String?) {
        if (TextUtils.isEmpty(msg)) return
        // Type 2 is logged at WARN and every other type at INFO.
        Log.println(if (type == 2) Log.WARN else Log.INFO, "AppLogger", msg!!)
        // Without an application context the message is only logged.
        val context = AppConfig.getContext() ?: return
        main.post { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
    }

    fun showToast(msg: String?) = show(3, msg)

    fun showText(msg: String?) = show(3, msg)

    fun showMessage(type: Int, msg: String?) = show(type, msg)

    fun showMessage(msg: String?) = show(3, msg)

    fun showWithType(type: Int, msg: String?) = show(type, msg)

    fun c(msg: String?) = show(3, msg)

    companion object {
        private val main = Handler(Looper.getMainLooper())

        // instance, INSTANCE and a are one shared object.
        @JvmField
        val instance = AppLogger()

        @JvmField
        val INSTANCE = instance

        @JvmField
        val a = instance

        fun log(type: Int, msg: String?) = instance.show(type, msg)

        fun showMessage(msg: String?) = instance.show(3, msg)

        fun showTypedMessage(type: Int, msg: String?) = instance.show(type, msg)
    }
}
