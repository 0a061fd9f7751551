/*
 * Lifecycle hook that adds a floating window to newly created activities outside an excluded list
 * and records the last resumed activity. On creation, each such activity gets a FloatWindowBuilder
 * with a fixed layout, callback and position. The window is shown only when a find URL is
 * configured. On resume, the activity is stored in CurrentActivityHolder, and the other callbacks
 * do nothing.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import androidx.window.embedding.d1_2
import androidx.window.embedding.f0
import androidx.window.embedding.g0_2
import androidx.window.embedding.s0_2
import app.dispatch2.DispatchHolder
import app.menu.CurrentActivityHolder
import app.menu.DisplayUtils
import com.chat.base.R
import com.chat.base.config.AppConfig
import com.chat.base.floating.fixed.WebContainerActivity
import com.chat.login.ui.ChooseAreaCodeActivity
import com.chat.login.ui.IDSettingActivity
import com.chat.login.ui.InputLoginAuthVerifCodeActivity
import com.chat.login.ui.LoginAuthActivity
import com.chat.login.ui.ThirdLoginActivity
import com.chat.login.ui.WKLoginActivity
import com.chat.login.ui.WKRegisterActivity
import com.chat.login.ui.WKResetLoginPwdActivity
import com.chat.uikit.setting.WKLanguageActivity
import com.norravo.call.activity.CallActivity
import com.lorvevan.tsdd.demo.MainActivity
import floatcallback.FloatWindowCallback
import floatwindow.FloatWindowBuilder

public class ActivityLifecycleHandler : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Activities of any class listed here never get the floating window.
        if (activity !is WebContainerActivity && activity !is IDSettingActivity && activity !is MainActivity
            && activity !is WKLoginActivity && activity !is ChooseAreaCodeActivity && activity !is InputLoginAuthVerifCodeActivity
            && activity !is LoginAuthActivity && activity !is ThirdLoginActivity && activity !is WKRegisterActivity
            && activity !is WKResetLoginPwdActivity && activity !is CallActivity && activity !is WKLanguageActivity
        ) {
            val builder = FloatWindowBuilder(activity)
            builder.setLayout(R.layout.window_global_find)
            builder.setCallback(
                FloatWindowCallback(
                    0
                )
            )
            // On large screens, the first location value depends on the embedding backend's
            // current state: 0.52 when it equals d1_2.b and 0.33 otherwise. Other screens use
            // 0.04, and every case keeps 0.35 with END|BOTTOM gravity.
            if (DisplayUtils.isLargeScreen()) {
                val embeddingBackend: g0_2 = f0.a(activity.applicationContext)
                if ((embeddingBackend as s0_2).g.value as d1_2 != d1_2.b) {
                    builder.setLocation(0.33f, 0.35f, Gravity.END or Gravity.BOTTOM)
                } else {
                    builder.setLocation(0.52f, 0.35f, Gravity.END or Gravity.BOTTOM)
                }
            } else {
                builder.setLocation(0.04f, 0.35f, Gravity.END or Gravity.BOTTOM)
            }
            // The builder itself is the click listener for the webIv view.
            builder.findView(R.id.webIv)
                .setOnClickListener(builder)
            // A DispatchHolder bound to this activity is attached to the builder.
            builder.dispatchHolder = DispatchHolder(activity)

            // The builder is configured even when no URL is set; it is just not shown.
            if (!TextUtils.isEmpty(AppConfig.getInstance().findUrl)) {
                // 如果有url则展示小浮窗
                builder.show()
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {


    }

    override fun onActivityResumed(activity: Activity) {
        // Every resume overwrites the holder, so it tracks the most recently resumed activity;
        // nothing here clears it on pause or destroy.
        CurrentActivityHolder.instance.activity = activity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

}
