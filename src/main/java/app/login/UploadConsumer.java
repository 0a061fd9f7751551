/*
 * Serves two unrelated callbacks, chosen by constructor. Built with a presenter, it finishes
 * registration in onLoginResponse. Built with an UploadListener and a File, it handles an upload
 * response in accept. Each path casts the fields to its own types, so calling the other path's
 * method throws ClassCastException.
 */
package app.login;

import android.util.Log;

import com.chat.base.entity.UserInfoEntity;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;

import app.download3.UploadListener;

import retrofit2.Response;

public final class UploadConsumer implements Consumer {
    public final Object target;
    public final int type;
    public final Serializable text;
    public final Serializable file;

    // 构造函数 1
    public UploadConsumer(Object presenter, int num, Serializable str1, Serializable str2) {
        this.target = presenter;
        this.type = num;
        this.text = str1;
        this.file = str2;
    }

    // 构造函数 2
    public UploadConsumer(String str, UploadListener listener, File file, int num) {
        this.text = str;
        this.target = listener;
        this.file = file;
        this.type = num;
    }

    /**
     * Sets the login name before saving: type 1 uses text (the phone passed by registerAccount),
     * and any other type uses file (the username).
     */
    public void onLoginResponse(int code, String message, UserInfoEntity complete) {
        LoginPresenter presenter = (LoginPresenter) target;
        WeakReference<LoginView> weakRef = presenter.viewRef;
        if (code == 200) {
            if (type == 1) {// 注册类型为1时用手机号作为登录名，否则用用户名
                complete.loginStr = (String) text;
            } else {
                complete.loginStr = (String) file;
            }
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

    @Override
    public void accept(Object o) {
        Response response = (Response) o;
        boolean isSuccess = response.raw().isSuccessful();
        UploadListener listener = (UploadListener) target;
        File file = (File) this.file;
        if (isSuccess) {
            String realUrl = (String) text;
            Log.d("TAG", "realUpload: 上传成功接口200：" + realUrl);
            // A successful upload keeps the local file when type is 4 and deletes it otherwise.
            // text is passed back as the upload URL.
            if (file != null && file.exists() && type != 4) {
                file.delete();
            }
            listener.onComplete(realUrl);
        } else {
            Log.d("TAG", "realUpload: 上传失败接口不是200：");
            // On failure the file is deleted whatever the type, and the raw HTTP status message
            // goes to the listener.
            if (file != null && file.exists() ){
                file.delete();
            }
            listener.onError(response.raw().message());
        }
    }
}
