/*
 * Handles two callbacks for the app-modules screen: a click of type 1 restarts the app, and a
 * module result either fills the activity's adapter or shows a toast.
 */
package appmodules

import android.content.Intent
import android.os.Process
import app.menu.AppConfigCallback
import com.chat.uikit.setting.AppModulesActivity

class AppModulesCallback(val activity: AppModulesActivity) : AppConfigCallback, module.ModuleCallback {
    override fun onClick(type: Int) {
        if (type == 1) {
            val packageManager = activity.packageManager
            val intent = packageManager.getLaunchIntentForPackage(activity.application.packageName)
            intent!!.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            activity.startActivity(intent)
            // The launch intent is started before the current process is killed, so the relaunch
            // begins in a new process with the old task cleared by the flags above.
            Process.killProcess(Process.myPid())
        }

    }

    override fun onResult(msg: String?, code: Int, list: ArrayList<com.chat.base.entity.AppModule>?) {
        if (code == 200) {
            activity.adapter.z(list)
        } else activity.showToast(msg!!)
    }

}
