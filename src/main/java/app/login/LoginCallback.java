/*
 * Routes login-screen request results back to the presenter's view, and mode picks the branch in
 * the methods that switch on it. Every callback reads the view through the presenter's weak
 * reference and skips a call once it is cleared, so results that arrive after the screen is gone
 * are dropped. A status of 200 counts as success. As an RxJava Function it also turns countdown
 * ticks into seconds left.
 */
package app.login;

import com.chat.base.entity.UserInfoEntity;

import io.reactivex.rxjava3.functions.Function;

import java.lang.ref.WeakReference;
import java.util.List;

import app.net.json.ResultCallback;

public final class LoginCallback implements Function, ResultCallback, app.login.ResultCallback {
    public final int mode;
    public final LoginPresenter presenter;

    public LoginCallback(LoginPresenter presenter, int i) {
        this.mode = i;
        this.presenter = presenter;
    }

    
    /**
     * Mode 5 treats every result as an error and forwards it. Other modes hide loading first, then
     * pass a 200 on as success and any other code as a request error.
     */
    public void onCodeResult(int statusCode, int requestToken, String message) {
        switch (mode) {
            case 5:
            WeakReference<LoginView> weakRef = presenter.viewRef;
            if (weakRef.get() != null) {
                weakRef.get().hideLoading();
                weakRef.get().showRequestError(statusCode, message);
            }
            break;
            default:
            WeakReference<LoginView> weakRef2 = presenter.viewRef;
            if (weakRef2.get() != null) {
                weakRef2.get().hideLoading();
            }
            if (statusCode == 200) {
                if (weakRef2.get() != null) {
                    weakRef2.get().onRequestSucceeded(statusCode, requestToken, message);
                }
            } else if (weakRef2.get() != null) {
                weakRef2.get().showRequestError(statusCode, message);
            }
        }
    }

    @Override
    public Object apply(Object o) {
        Long increment = (Long) o;
        return Long.valueOf(60 - increment);
    }

    
    /**
     * On 200 the user is saved to AppConfig before the view is told, and loading is not hidden on
     * this path.
     */
    public void onUserResult(int statusCode, String message, UserInfoEntity complete) {
        WeakReference<LoginView> weakRef = presenter.viewRef;
        if (statusCode == 200) {
            LoginPresenter.saveUserInfo(complete);
            if (weakRef.get() != null) {
                weakRef.get().onLoginSucceeded(complete);
            }
            return;
        }
        if (weakRef.get() != null) {
            weakRef.get().hideLoading();
            weakRef.get().showError(message);
        }
    }

    public void onListResult(List list, String message, int statusCode) {
        WeakReference<LoginView> weakRef = presenter.viewRef;
        if (statusCode == 200) {
            if (weakRef.get() != null) {
                weakRef.get().showCountryList(list);
            }
            return;
        }
        if (weakRef.get() != null) {
            weakRef.get().hideLoading();
            weakRef.get().showError(message);
        }
    }

    
    @Override
    public void onResult(int statusCode, String message) {
        // Mode 2 reports a 200 as a finished step. Every other mode forwards the code as a request
        // error, even when it is 200.
        switch (mode) {
            case 2:
            WeakReference<LoginView> weakRef = presenter.viewRef;
            if (statusCode == 200) {
                if (weakRef.get() != null) {
                    weakRef.get().onStepCompleted(statusCode);
                }
            } else if (weakRef.get() != null) {
                weakRef.get().hideLoading();
                weakRef.get().showError(message);
            }
            break;
            default:
            WeakReference<LoginView> weakRef2 = presenter.viewRef;
            if (weakRef2.get() != null) {
                weakRef2.get().showRequestError(statusCode, message);
            }
        }
    }
}
