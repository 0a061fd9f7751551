package com.chat.base.base;

import android.widget.Button;
import android.widget.EditText;

import com.chat.base.entity.UserInfoEntity;

import java.util.List;

/** View side of the login presenters; every callback is optional. */
public interface WKBaseView {
    default void hideLoading() {}

    /** Shows an error message to the user (a toast, when the view is a screen). */
    default void showError(String msg) {
        if (this instanceof android.content.Context && msg != null && !msg.isEmpty()) {
            android.widget.Toast.makeText((android.content.Context) this, msg, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    default void onSendCodeResult(int code, String msg) {}

    default EditText getVerifyCodeEditText() { return null; }

    default Button getVerifyCodeButton() { return null; }

    default void onListLoaded(List list) {}

    default void onResult(int type, int code, String msg) {}

    default void onStateChanged(int state) {}

    default void onMessage(String title, String content) {}

    default void onLoginSuccess(UserInfoEntity userInfo) {}
}
