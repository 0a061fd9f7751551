/*
 * Runs a third-party login screen. It sets the title, puts click listeners on three image views
 * and a long-click listener on the title, and registers a config observer on the app event bus.
 * The static onAuthResult takes each auth reply. On code 200 with an auth code, it saves the code,
 * opens a web view at the provider's user URL and starts the helper. loginWithAuthCode sends the
 * third-login request through a callback dispatcher.
 */
package com.chat.login.ui

import android.content.Intent
import android.text.TextUtils
import android.view.View

import api.LoginModel
import api.LoginService

import callback.ActionCallback

import com.chat.base.act.WKWebViewActivity
import com.chat.base.base.WKBaseActivity
import com.chat.base.base.WKBaseModel
import com.chat.base.common.AppEventBus
import com.chat.base.config.AppConfig
import com.chat.base.entity.WKAPPConfig
import com.chat.login.R

import databinding.ThirdLoginBinding

import app.dispatch.CallbackDispatcher
import app.dispatch.LongClickListener

import app.login.listeners.ConfigObserver
import app.login.listeners.ThirdLoginClickListener
import app.login.listeners.ThirdLoginHelper

class ThirdLoginActivity : WKBaseActivity<ThirdLoginBinding>() {
    /**
     * This is assigned only in initListener. Because it is lateinit, onAuthResult throws if it
     * reaches the start call before initListener has run.
     */
    private lateinit var countDownTimer: ThirdLoginHelper
    /**
     * Holds the last non-empty auth code that onAuthResult accepted, and stays null until then.
     */
    var authCode: String? = null



    override fun getViewBinding(): ThirdLoginBinding =
        ThirdLoginBinding.inflate(layoutInflater)

    override fun initData() {
        super.initData()
        AppEventBus.listener(ConfigObserver(this))
    }

    override fun initListener() {
        wkVBinding.title.setOnLongClickListener(LongClickListener(this, 1))
        // Each image view gets its own listener instance, and only the trailing int tells them
        // apart.
        wkVBinding.giteeIV.setOnClickListener(ThirdLoginClickListener(this, 0))
        wkVBinding.githubIV.setOnClickListener(ThirdLoginClickListener(this, 1))
        wkVBinding.settingIV.setOnClickListener(ThirdLoginClickListener(this, 2))
        countDownTimer = ThirdLoginHelper(this)
    }

    override fun initView() {
        // The login_title resource is used as a format string, with the app name filled into its
        // placeholder.
        wkVBinding.title.setText(String.format(getString(R.string.login_title), getString(R.string.app_name)))
    }

    companion object {
        const val DEFAULT_MODE = 0
        @JvmStatic
        fun showApiUrlSetting(activity:ThirdLoginActivity, st: WKAPPConfig?){
            // This only ever shows the settings view. A null config or any other flag value leaves
            // its visibility as it was.
            if (st != null && st.can_modify_api_url == 1){
                activity.wkVBinding.settingIV.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun onAuthResult(activity:ThirdLoginActivity, from:String?, code:Int, msg:String?, authcode:String?) {
            activity.loadingPopup.d()
            // A non-200 code shows msg as a toast. A 200 with a null or empty authcode does
            // nothing after the popup call.
            if (code == 200) {
                if (!TextUtils.isEmpty(authcode)) {
                    activity.authCode = authcode
                    val intent = Intent(activity, WKWebViewActivity::class.java)
                    // 设置跳转地址参数
                    intent.putExtra("url", AppConfig.baseUrl + "user/" + from + "?authcode=" + authcode)
                    activity.startActivity(intent)
                    // Runs only on this path, so an error code or an empty code never starts the
                    // helper.
                    activity.countDownTimer.start()
                }
            } else {
                activity.showToast(msg)
            }
        }
    }


    fun loginWithAuthCode(authCode:String?) {
        loadingPopup.q()
        loadingPopup.v(getString(R.string.logging_in))

        // The authCode argument goes to the dispatcher, not into the request, because thirdLogin()
        // takes no arguments.
        LoginModel.request(
            WKBaseModel.createService(LoginService::class.java).thirdLogin(),
            ActionCallback(CallbackDispatcher(27, this, authCode), 6)
        )
    }
}
