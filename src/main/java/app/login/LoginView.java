/*
 * View contract for the login screen. Each default method forwards to a differently named method
 * the interface inherits from WKBaseView, so callers use the login names while implementers
 * override the base ones.
 */
package app.login;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import com.chat.base.base.WKBaseView;
import com.chat.base.entity.UserInfoEntity;

import java.util.List;

public interface LoginView extends WKBaseView {

	default void showCountryList(List list) { onListLoaded(list); }

	default void showAccountInfo(String path, String userName) { onMessage(path, userName); }

	default void onLoginSucceeded(UserInfoEntity userInfo) { onLoginSuccess(userInfo); }
	
	default void onRequestSucceeded(int mode, int reason, String error) { onResult(mode, reason, error); }
	
	default void showRequestError(int type, String msg) { onSendCodeResult(type, msg); }
	
	default void onStepCompleted(int state) { onStateChanged(state); }
	
	Context getContext();

	/**
	 * Returns the base view's verify-code field and button under login names.
	 */
	default EditText getPhoneInput() { return getVerifyCodeEditText(); }

	default Button getLoginButton() { return getVerifyCodeButton(); }
}
