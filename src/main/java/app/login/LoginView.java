package app.login;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import com.chat.base.base.WKBaseView;
import com.chat.base.entity.UserInfoEntity;

import java.util.List;

public interface LoginView extends WKBaseView {

	void showCountryList(List list);

	void showAccountInfo(String path, String userName);

	void onLoginSucceeded(UserInfoEntity userInfo);
	
	/**
	 * LoginCallback passes status 200, then the request token, then the server message.
	 */
	void onRequestSucceeded(int mode, int reason, String error);
	
	void showRequestError(int type, String msg);
	
	void onStepCompleted(int state);
	
	Context getContext();

	EditText getPhoneInput();

	Button getLoginButton();
}
