/*
 * Launch screen that decides where the app goes next. A launcher start posts delayedStartTask
 * after 1500 ms, and any other start shows the agreement dialog. That dialog, or routeByToken
 * directly, either sends the user to ID setup or requests server info for the stored boot id.
 * handleBootInfo checks a BootInfo result in a fixed order. On any failure it shows a
 * BootErrorPopup. Otherwise it sets the API base URL and saves the info, then routes to login,
 * profile completion or TabActivity. A main-looper handler holds the delayed task, and onDestroy
 * clears it.
 */
package com.lorvevan.tsdd.demo

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import app.dispatch2.PopupConfig
import app.work.TaggedHolder
import app.menu.ConfirmDialog
import app.menu.DisplayUtils
import app.racing.ServerIDManager
import app.ui2.NormalClickableSpan
import app.util.AppHelper
import app.work.ClickableContent
import appmodules.LockSettingListener
import chat.dispatch.ViewRefreshTask

import com.chat.base.base.WKBaseActivity
import com.chat.base.config.AppConfig
import com.chat.base.config.AppConfig2
import com.chat.base.racing.models.BootInfo
import com.chat.base.ui.components.NormalClickableContent.NormalClickableTypes
import com.chat.login.BootErrorPopup
import com.chat.login.ui.IDSettingActivity
import com.chat.login.ui.PerfectUserInfoActivity
import com.chat.login.ui.WKLoginActivity
import com.chat.uikit.TabActivity
import com.lorvevan.wukongim.WKIM

import app.network.ApiClient

import app.color.ColorUtils
import app.log.Logger2
import app.event.LogEntry
import app.style.ButtonStyler
import app.databinding.MainBinding

class MainActivity : WKBaseActivity<MainBinding>() {

    /**
     * Bound to the main looper, so posted tasks run on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Kept as a field so that onDestroy can remove this same instance if it is still pending.
     */
    val delayedStartTask = ViewRefreshTask(this, 25)

    override fun getViewBinding(): MainBinding {
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // If ivLogo is missing from the inflated layout, the method fails at once and names the
        // resource, instead of building a binding with a missing view.
        val ivLogo = androidx.camera.core.impl.utils.executor.j_2.c(R.id.ivLogo, view) as AppCompatImageView?
        if (ivLogo == null) {
            val resourceName = view.resources.getResourceName(R.id.ivLogo)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        return MainBinding(view as ConstraintLayout, ivLogo)
    }

    override fun initView() {
        super.initView()
        wkVBinding.ivLogo.visibility = View.GONE
        // Only a MAIN intent in the LAUNCHER category takes the delayed path; every other intent
        // shows the agreement dialog at once.
        if (Intent.ACTION_MAIN.equals(intent.action) && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            handler.postDelayed(delayedStartTask, 1500)
        } else {
            showAgreementDialog()
        }
    }


    /**
     * A missing token and a missing boot id both lead to IDSettingActivity. Each forwards the
     * "from" extra, defaulting to 0, and finishes this screen.
     */
    fun routeByToken() {
        val userInfo = AppConfig.getUserInfo()
        if (TextUtils.isEmpty(userInfo.token)) {
            val intent = Intent(this, IDSettingActivity::class.java)
            intent.putExtra("from", getIntent().getIntExtra("from", 0))
            startActivity(intent)
            finish()
        } else {
            val bootInfo = AppConfig.getBootInfo()
            if (bootInfo == null || TextUtils.isEmpty(bootInfo.id)) {
                val intent = Intent(this, IDSettingActivity::class.java)
                intent.putExtra("from", getIntent().getIntExtra("from", 0))
                startActivity(intent)
                finish()
            } else {
                val id = bootInfo.id
                // The request is asynchronous and this activity stays open; the same boot id is
                // passed both to the request and to the callback.
                ServerIDManager.getInstance().requestServerInfo(
                    id,
                    app.chat.ui3.ResultCallback(
                        22,
                        this,
                        id
                    )
                )
            }
        }
    }

    /**
     * Forwards the "from" extra, defaulting to 0, and finishes this screen so that Back does not
     * return to it.
     */
    fun goToLogin() {
        val intent = Intent(this, WKLoginActivity::class.java)
        intent.putExtra("from", getIntent().getIntExtra("from", 0))
        startActivity(intent)
        finish()
    }

    fun showBootError(msg: String?, id: String?) {
        Logger2.log(LogEntry())
        val bootErrorDialog = BootErrorPopup(this@MainActivity)
        bootErrorDialog.tipText = msg
        // On a tablet the popup takes half the screen width, so 1600 px becomes 800 px; on a phone
        // it takes the full width.
        val width = if (DisplayUtils.isTablet()) {
            DisplayUtils.metrics.widthPixels / 2
        } else {
            DisplayUtils.metrics.widthPixels
        }
        val popupConfig = PopupConfig()
        popupConfig.cancelable = true
        popupConfig.outsideDismiss = true
        popupConfig.draggable = true
        popupConfig.shadow = false
        popupConfig.customBackground = null
        popupConfig.customTint = null
        popupConfig.cornerRadius = 15f
        popupConfig.hideStatusBar = false
        popupConfig.center = true
        popupConfig.animate = false
        popupConfig.focusable = true
        popupConfig.keepFocus = false
        popupConfig.destroyOnDismiss = false
        popupConfig.autoDismiss = false
        popupConfig.width = width
        popupConfig.gravity = Gravity.CENTER_HORIZONTAL
        bootErrorDialog.popupConfig = popupConfig
        bootErrorDialog.show()
        // The listener is attached after show() and receives the boot id through the TaggedHolder.
        bootErrorDialog.setOnButtonClickListener(
            TaggedHolder(
                18,
                id,
                this
            )
        )
    }

    fun showAgreementDialog() {
        val appConfig = AppConfig2.getInstance()
        // If reading the flag throws, the dialog is shown.
        val show = try {
            appConfig.getBoolean("show_agreement_dialog")
        } catch (e: Exception) {
            true
        }
        if (show) {
            val content = getString(R.string.dialog_content)

            val ssb = SpannableStringBuilder()
            ssb.append(content)

            //用户协议
            val userAgreementStr = getString(R.string.main_user_agreement)
            // The content string must contain this phrase: indexOf returns -1 when it is absent,
            // and setSpan then throws on the negative start.
            var userStart = content.indexOf(userAgreementStr)
            ssb.setSpan(
                NormalClickableSpan(
                    true,
                    ColorUtils.getColor(this, R.color.blue),
                    ClickableContent(NormalClickableTypes.Other, ""),
                    LockSettingListener(this)
                ),
                userStart,
                userStart + userAgreementStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            //隐私政策
            val privacyPolicyStr = getString(R.string.main_privacy_policy)
            // The same variable is reused for the privacy-policy span, and the same rule applies:
            // the phrase must occur in the content.
            userStart = content.indexOf(privacyPolicyStr)
            ssb.setSpan(
                NormalClickableSpan(
                    true,
                    ColorUtils.getColor(this, R.color.blue),
                    ClickableContent(NormalClickableTypes.Other, ""),
                    app.remote.MultiActionHandler(this, 6)
                ),
                userStart,
                userStart + privacyPolicyStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ConfirmDialog.show(
                this,
                getString(R.string.dialog_title),
                ssb,
                false,
                getString(R.string.disagree),
                getString(R.string.agree),
                app.dispatch5.CallbackDispatcher(this, 16)
            )
        } else {
            // With the flag off, the dialog is skipped and routing starts at once.
            routeByToken()
        }
    }

    override fun toggleStatusBarMode() {
        // The window can be null, for example before the activity is attached, and then no styling
        // is done.
        val window = window ?: return
        androidx.camera.core.c_2.C(window)
        // The window is styled one of two ways, chosen by whether dark mode is on.
        if (!ButtonStyler.isDarkMode(this)) {
            androidx.camera.core.c_2.w(window)
        } else {
            androidx.camera.core.c_2.y(window)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the delayed start so it cannot fire on a destroyed activity. The next line also
        // clears every other callback and message pending on this handler.
        handler.removeCallbacks(delayedStartTask)
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        @JvmStatic
        fun handleBootInfo(activity: MainActivity, id: String?, info: BootInfo?) {
            activity.loadingPopup.dismiss()

            // A missing result or missing ossInfo gets the generic connection-error message before
            // any field is checked.
            if (info == null || info.ossInfo == null) {
                val msg = activity.getString(R.string.id_connect_error)
                activity.showBootError(msg, id)
                return
            }

            val ossInfo = info.ossInfo
            val apiUrl = info.apiUrl
            val tcpAddress = info.tcpAddress

            // Only the first failing check is reported, in this order: id exists, not banned, API
            // URL set, TCP address set. For example, a banned id that also has no API URL shows
            // only the ban message.
            when {
                !ossInfo.isIdExist -> {
                    val msg = activity.getString(R.string.id_not_exist)
                    activity.showBootError(msg, id)
                }

                ossInfo.ban -> {
                    val msg = activity.getString(R.string.id_has_ban)
                    activity.showBootError(msg, id)
                }

                TextUtils.isEmpty(apiUrl) -> {
                    val msg = activity.getString(R.string.id_api_url_unable)
                    activity.showBootError(msg, id)
                }

                TextUtils.isEmpty(tcpAddress) -> {
                    val msg = activity.getString(R.string.id_tcp_url_unable)
                    activity.showBootError(msg, id)
                }

                else -> {
                    // The base URL is set and the boot info saved before any routing, so every
                    // later screen uses this server.
                    ApiClient.instance.setBaseUrl(apiUrl, "initBaseUrl")
                    AppConfig.saveBootInfo(info)

                    if (TextUtils.isEmpty(AppConfig.getToken())) {
                        activity.goToLogin()
                        return
                    }

                    val userInfo = AppConfig.getUserInfo()
                    // A user with an empty name goes to profile completion; no "from" extra is
                    // forwarded here.
                    if (TextUtils.isEmpty(userInfo.name)) {
                        activity.startActivity(
                            Intent(
                                activity,
                                PerfectUserInfoActivity::class.java
                            )
                        )
                        activity.finish()
                        return
                    }

                    // A null cmdManager, a null key and a thrown exception each become "", so all
                    // three fall into the empty-key check below.
                    val rsaPublicKey: String? = try {
                        WKIM.getInstance().cmdManager?.rsaPublicKey ?: ""
                    } catch (e: Exception) {
                        Log.e("MainActivity", "获取 rsaPublicKey 异常: ${e.message}")
                        ""
                    }
                    // Even with a token stored, an empty key sends the user to login.
                    if (TextUtils.isEmpty(rsaPublicKey)) {
                        Log.w("MainActivity", "token 存在但 rsaPublicKey 为空，重定向至登录页")
                        activity.goToLogin()
                        return
                    }

                    // Reads back the boot info just saved. A null id or loginStr becomes "", so
                    // boot id "abc" with loginStr "xyz" gives "abc-xyz", and boot id "abc" with no
                    // loginStr gives "abc-".
                    val bootInfor = AppConfig.getBootInfo()
                    if (bootInfor != null) {
                        val bootId = bootInfor.id ?: ""
                        val token = userInfo.loginStr ?: ""
                        AppHelper.getInstance().quaternary =
                            String.format("%s-%s", bootId, token)
                    }

                    // If TabActivity cannot be started, the user is sent to login instead.
                    try {
                        activity.startActivity(
                            Intent(activity, TabActivity::class.java)
                        )
                        activity.finish()
                    } catch (e: Exception) {
                        Log.e("MainActivity", "跳转 TabActivity 失败: ${e.message}")
                        activity.goToLogin()
                    }
                }
            }
        }
    }
}
