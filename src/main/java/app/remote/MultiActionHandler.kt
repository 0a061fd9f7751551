/*
 * Routes callbacks from several listener interfaces to one stored target, casting it to the type
 * each callback needs, so a handler must be built with a target that matches the callbacks it will
 * receive. kind only matters for network results: kind 0 answers an auth session with the received
 * code, while any other kind forwards user-search results and errors to a CallbackDispatcher.
 */
package app.remote

import android.view.View

import com.bumptech.glide.manager.r
import com.chat.base.entity.AuthInfo
import com.chat.base.msg.ChatAdapter
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.search.SearchUserEntity
import com.chat.uikit.setting.ErrorLogsActivity
import com.lxj.xpopup.core.BasePopupView
import com.lorvevan.tsdd.demo.MainActivity
import com.lorvevan.wukongim.WKIM

import app.auth.AuthSession
import app.dispatch4.TaskDispatcher
import app.dispatch5.CallbackDispatcher
import app.events.Callback2
import app.menu.AppConfigCallback
import app.menu.ConfirmListener
import app.net.json.ResponseListener
import app.popup.PopupListener
import app.ui2.ResultListener
import chat.message.item.ChatItemProvider
import chat.ui.click.ClickHandler
import chat.util.Dispatcher

import org.json.JSONException
import org.json.JSONObject

class MultiActionHandler(val target: Any?, val kind: Int) :
    ResponseListener,
    PopupListener,
    ClickHandler,
    ConfirmListener,
    Callback2,
    ResultListener {

    private fun ignoreError(code: Int, msg: String?) {}

    /**
     * Kind 0 sends {"code": authcode} through the session callback and then closes the dialog; the
     * checked JSONException from put is rethrown as RuntimeException.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> {
                val info = result as AuthInfo
                val handler = target as Dispatcher
                val json = JSONObject()
                try {
                    json.put("code", info.authcode)
                } catch (e: JSONException) {
                    throw RuntimeException(e)
                }
                val session = handler.target as AuthSession
                session.callback.reply(json.toString())
                val dialog = session.dialog
                // detach the listener before closing so it does not fire
                dialog.dismissListener = null
                dialog.dismiss()
                return
            }
        }
        // Other kinds pass the possibly null SearchUserEntity on with code 200 and an empty
        // message.
        val info = result as SearchUserEntity?
        (target as CallbackDispatcher).onUserSearched(200, "", info)
        return;
    }

    /**
     * Kind 0 drops errors; other kinds report the code and message with a null entity, mirroring
     * onSuccess.
     */
    override fun onError2(code: Int, msg: String?) {
        when (kind) {
            0 -> {
                return
            }
        }
        (target as CallbackDispatcher).onUserSearched(code, msg, null)
    }

    override fun onBackClick() {
        (target as ErrorLogsActivity).finish()
    }

    override fun onFirstOption() {
        (target as AppConfigCallback?)?.onClick(0)
    }

    override fun onSecondOption() {
        (target as AppConfigCallback?)?.onClick(1)
    }

    /**
     * onCancel and onDismiss set isPreviewShowing on the ChatActivity reached through the
     * provider's adapter; a null target makes either call do nothing.
     */
    override fun onCancel() {
        (target as TaskDispatcher?)?.let {
            (((it.target as ChatItemProvider).b() as ChatAdapter).conversationContext as ChatActivity).isPreviewShowing = true
        }
    }

    override fun onShow(popupView: BasePopupView?) {}

    override fun onDismiss() {
        (target as TaskDispatcher?)?.let {
            (((it.target as ChatItemProvider).b() as ChatAdapter).conversationContext as ChatActivity).isPreviewShowing = false
            // de-register message and command listeners after dismiss
            WKIM.getInstance().msgManager.removeRefreshMsgListener("show_chat_img")
            WKIM.getInstance().cmdManager.removeCmdListener("show_chat_img")
        }
    }

    /**
     * Writes the negation of p into the target's d field; p must be a non-null Boolean, and the
     * call always returns null.
     */
    override fun invoke(p: Any?): Any? {
        val value = !(p as Boolean)
        (target as r).d = value
        return null
    }

    override fun onResult(success: Boolean) {

    }

    /**
     * Opens a fixed privacy page in the web view of the MainActivity target.
     */
    override fun onClick(view: View) {
        val agreementUrl = "https://app.example/privacy.html"
        (target as MainActivity).showWebView(agreementUrl)
    }
}
