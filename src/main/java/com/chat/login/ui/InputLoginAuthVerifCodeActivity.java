/*
 * Screen that verifies a login with a code, for the uid passed in the intent. initPresenter
 * creates the LoginPresenter and starts its countdown at once. onSendCodeResult restarts the
 * countdown on code 200 and otherwise shows the message. submitCode posts the uid and code to
 * loginCheckPhone. onLoginSuccess hides the keyboard and loading, then either opens profile
 * completion or runs the registered login menu actions, and schedules DispatchRunnable kind 22.
 * LoginView callbacks that this screen does not need are left empty.
 */
package com.chat.login.ui;

import app.dispatch.TextWatcherAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.camera.core.impl.utils.executor.j_2;

import c2.a_2;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.UserInfoEntity;
import com.chat.login.R;
import com.google.android.material.button.MaterialButton;

import app.subtitle.MenuItem2;
import app.subtitle.MenuAction;

import java.util.ArrayList;
import java.util.List;

import bindings.VerifCodeBinding;

import app.login.LoginView;
import app.login.EventDispatcher;
import app.login.LoginCallback;
import app.login.LoginPresenter;
import app.login.StoreHolder;
import app.login.UserApi;
import app.login.listeners.VerifCodeClickListener;
import app.dispatch3.DispatchRunnable;

import app.menu.ListUtils;

import events.EventBus;

import app.style.ButtonStyler;

public class InputLoginAuthVerifCodeActivity extends WKBaseActivity implements LoginView {
    /**
     * Created in initPresenter. The listeners and the send result use it, so it must exist before
     * they fire.
     */
    public LoginPresenter presenter;
    /**
     * Read from the "uid" intent extra in initView and sent with the code. It is null if the extra
     * is absent.
     */
    public String uid;

    // Sends the entered code for the given uid to the server
    public static void submitCode(InputLoginAuthVerifCodeActivity activity) {
        activity.loadingPopup.v(activity.getString(R.string.login_authing));
        activity.loadingPopup.q();
        // The code is taken from verfiEt as typed, with no length or empty check here.
        String code = com.google.common.base.c_2.l(((VerifCodeBinding) activity.wkVBinding).verfiEt);
        LoginPresenter presenter = activity.presenter;
        String uid = activity.uid;
        // The request runs on the shared StoreHolder.store model, and its result goes to
        // LoginCallback kind 3, wrapped in EventDispatcher kind 1.
        WKBaseModel model = StoreHolder.store;
        LoginCallback callback = new LoginCallback(presenter, 3);
        JSONObject object = new JSONObject();
        object.put("uid", uid);
        object.put("code", code);
        model.request(WKBaseModel.createService(UserApi.class).loginCheckPhone(object), new EventDispatcher(callback, 1));
    }

    @Override
    public final void onSendCodeResult(int code, String msg) {
        // Only 200 restarts the countdown. Any other code shows the server message and leaves the
        // countdown alone.
        if (code == 200) {
            presenter.startCountdown();
        } else {
            showToast(msg);
        }
    }

    @Override
    public final EditText getVerifyCodeEditText() {
        return ((VerifCodeBinding) wkVBinding).verfiEt;
    }

    @Override
    public final Button getVerifyCodeButton() {
        return ((VerifCodeBinding) wkVBinding).getVerfiCodeBtn;
    }

    @Override
    public final void onListLoaded(List list) {}

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final a_2 getViewBinding() {
        // Inflated without a parent. The four views are checked in order, with id tracking the
        // last one tried. The root must be a LinearLayout.
        View view = getLayoutInflater().inflate(R.layout.act_input_login_auth_verif_code, null, false);
        int id = R.id.getVerfiCodeBtn;
        MaterialButton getVerfiCodeBtn = (MaterialButton) j_2.c(id, view);
        if (getVerfiCodeBtn != null) {
            id = R.id.sendCodeTv;
            TextView sendCodeTv = (TextView) j_2.c(id, view);
            if (sendCodeTv != null) {
                id = R.id.sureBtn;
                MaterialButton sureBtn = (MaterialButton) j_2.c(id, view);
                if (sureBtn != null) {
                    id = R.id.verfiEt;
                    AppCompatEditText verfiEt = (AppCompatEditText) j_2.c(id, view);
                    if (verfiEt != null) {
                        return new VerifCodeBinding((LinearLayout) view, getVerfiCodeBtn, sendCodeTv, sureBtn, verfiEt);
                    }
                }
            }
        }
        // id names the first view that came back null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void hideLoading() {
        loadingPopup.d();
    }

    @Override
    public final void initListener() {
        ((VerifCodeBinding) wkVBinding).verfiEt.addTextChangedListener(new TextWatcherAdapter(this, 9));
        ((VerifCodeBinding) wkVBinding).getVerfiCodeBtn.setOnClickListener(new VerifCodeClickListener(this, 0));
        ((VerifCodeBinding) wkVBinding).sureBtn.setOnClickListener(new VerifCodeClickListener(this, 1));
    }

    @Override
    public final void initPresenter() {
        presenter = new LoginPresenter(this);
        // The countdown starts as soon as the presenter exists, without waiting for a send result.
        presenter.startCountdown();
    }

    @Override
    public final void initView() {
        Drawable background = ((VerifCodeBinding) wkVBinding).sureBtn.getBackground();
        Paint paint = ButtonStyler.paint;
        // The confirm and get-code buttons get the same tint value.
        background.setTint(-16743170);
        ((VerifCodeBinding) wkVBinding).getVerfiCodeBtn.getBackground().setTint(-16743170);
        uid = getIntent().getStringExtra("uid");
        // phone is formatted into send_code_desc on the sendCodeTv label.
        String phone = getIntent().getStringExtra("phone");
        ((VerifCodeBinding) wkVBinding).sendCodeTv.setText(String.format(getString(R.string.send_code_desc), phone));
    }

    @Override
    public final void onResult(int type, int code, String msg) {}

    @Override
    public final void onStateChanged(int state) {}

    @Override
    public final void onMessage(String title, String content) {}

    @Override
    public final void onLoginSuccess(UserInfoEntity userInfo) {
        // The keyboard is hidden using the window token of the code field.
        View verfiEt = ((VerifCodeBinding) wkVBinding).verfiEt;
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(verfiEt.getWindowToken(), 0);
        hideLoading();
        // A user with no name goes to profile completion. Otherwise every registered login menu
        // action runs, and entries with a null action are skipped. Either way the screen then
        // closes with OK, closing the new-device and login screens under it.
        if (TextUtils.isEmpty(userInfo.name)) {
            startActivity(new Intent(this, PerfectUserInfoActivity.class));
        } else {
            ArrayList list = EventBus.instance.collect(getApplication(), "login_menus");
            if (ListUtils.isNotEmpty(list)) {
                for (MenuItem2 item : (ArrayList<MenuItem2>) list) {
                    MenuAction action = (MenuAction) item.action;
                    if (action != null) {
                        action.onClick();
                    }
                }
            }
        }
        // The delay is 200 ms on the main looper, and it is scheduled in both branches above.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 22), 200L);
    }

    @Override
    public final void setTitle(TextView tvTitle) {
        tvTitle.setText(R.string.hint_verfi);
    }

}
