/*
 * Turns a lock-time choice into a time value and passes it to GlobalEventHub under the activity's
 * lock setting key; a view click opens a page in the main activity's web view.
 */
package appmodules

import android.view.View
import app.popup.OnIntSelectedListener
import app.ui2.ViewClickListener
import com.chat.base.base.WKBaseActivity
import com.chat.uikit.setting.LockSettingActivity
import com.lorvevan.tsdd.demo.MainActivity
import eventhub.GlobalEventHub
import app.media.MediaSupportHelper

class LockSettingListener(val activity: WKBaseActivity<*>) : OnIntSelectedListener,
    ViewClickListener {
    override fun onSelected(index: Int) {
        // Indexes 1, 2, 3 and 4 give 1, 5, 30 and 60, so index 3 yields 30; any other index,
        // including 0, leaves 0.
        var time = 0
        when (index) {
            1 -> time = 1
            2 -> time = 5
            3 -> time = 30
            4 -> time = 60
        }
        val lockSettingActivity = activity as LockSettingActivity
        val workRequest1 = MediaSupportHelper(lockSettingActivity, time)
        GlobalEventHub.instance.updateLockTime(lockSettingActivity.lockSettingKey, workRequest1)
    }


    override fun onClick(view: View) {
        (activity as MainActivity).showWebView("https://chat.example/terms.html")

    }
}
