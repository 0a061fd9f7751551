/*
 * Drives login, registration, auth status queries and the resend countdown for a view it holds
 * only weakly, so the presenter never keeps the screen alive. Requests go through shared
 * WKBaseModel stores with Retrofit services created per call, and results come back through
 * dispatcher and handler objects that hold this presenter. The constructor chosen sets type: 0 for
 * a LoginView, 1 for GroupManageActivity, 2 for AuthView. saveUserInfo writes the session to
 * AppConfig once a login response succeeds.
 */
package app.login;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.base.WKBasePresenter;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.uikit.group.GroupManageActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import app.auth.AuthApi;
import app.auth.AuthStoreHolder;
import app.auth.AuthView;
import app.dispatch.CountdownObserver;
import app.dispatch.ResultDispatcher;
import app.dispatch5.CallbackDispatcher;
import app.menu.ListUtils;
import app.remote.MultiActionHandler;
import app.response.RegisterResponseHandler;
import v4.AppInfoHolder;

public final class LoginPresenter implements WKBasePresenter {
    public final int type;
    /**
     * Raw weak reference. Callbacks assign it to WeakReference<LoginView> and must check get() for
     * null before each use.
     */
    public final WeakReference viewRef;

    public LoginPresenter(LoginView loginView) {
        this.type = 0;
        this.viewRef = new WeakReference(loginView);
    }


    public LoginPresenter(GroupManageActivity groupManageActivity) {
        this.type = 1;
        this.viewRef = new WeakReference(groupManageActivity);
    }

    public LoginPresenter(AuthView authView) {
        this.type = 2;
        this.viewRef = new WeakReference(authView);
    }


    /**
     * Stores the session in AppConfig. im_token falls back to token when it is empty, so the IM
     * token is set even if the server sends none.
     */
    public static void saveUserInfo(UserInfoEntity userInfo) {
        AppConfig.setUserInfo(userInfo);
        AppConfig.setToken(userInfo.token);
        // 没有 im_token 时使用 token
        if (!TextUtils.isEmpty(userInfo.im_token)) {
            AppConfig.setImToken(userInfo.im_token);
        } else {
            AppConfig.setImToken(userInfo.token);
        }
        AppConfig.setUid(userInfo.uid);
        AppConfig.setUserName(userInfo.name);
    }


    private final void releaseResources() {}


    private final void resetState() {}


    private final void clearState() {}

    /**
     * Username and password are encrypted with the app key before sending. code and rawCode travel
     * as the captcha_key and captcha_point query parameters. The result reaches a ResultDispatcher
     * tagged 25, which is also given the username.
     */
    public void loginApp(String username, String password, String code, String rawCode) {
        WKBaseModel wkBaseModel = StoreHolder.store;
        ResultDispatcher loginDispatcher = new ResultDispatcher(25, this, username);

        JSONObject jSONObject = new JSONObject();
        String appKey = AppConfig.getAppConfig().appKey;
        String encryptedPassword = ListUtils.encrypt(password, appKey);
        String encryptedUsername = ListUtils.encrypt(username, appKey);
        jSONObject.put("username", encryptedUsername);
        jSONObject.put("password", encryptedPassword);
        jSONObject.put("flag", 0);

        JSONObject deviceInfo = new JSONObject();
        deviceInfo.put("device_id", AppConfig.getDeviceId());
        // The device name joins the hardware model and the user-set name, e.g. model Pixel 7 and
        // name Phone give "Pixel 7-Phone".
        deviceInfo.put("device_name", Build.MODEL + "-" + Settings.Global.getString(AppInfoHolder.instance.getContext().getContentResolver(), "device_name"));
        deviceInfo.put("device_model", "Android");
        jSONObject.put("device", deviceInfo);
        Observable<UserInfoEntity> loginObservable = WKBaseModel.createService(UserApi.class).login(jSONObject, code, rawCode);

        wkBaseModel.requestAndErrorBack(loginObservable, loginDispatcher);
    }

    public void registerAccount(String code, String zone, String phone, String password, String inviteCode, int registerType, String username) {
        WKBaseModel wkBaseModel = StoreHolder.store;
        // Keeps registerType, phone and username so the login name can be chosen when the
        // registration response returns.
        UploadConsumer uploadConsumer = new UploadConsumer(this, registerType, phone, username);

        JSONObject jSONObject = new JSONObject();
        String appKey = AppConfig.getAppConfig().appKey;
        jSONObject.put("code", code);
        jSONObject.put("zone", zone);
        jSONObject.put("name", "");
        // An empty phone is sent as an empty string rather than encrypted.
        jSONObject.put("phone", !TextUtils.isEmpty(phone) ? ListUtils.encrypt(phone, appKey) : "");
        jSONObject.put("password", ListUtils.encrypt(password, appKey));
        jSONObject.put("invite_code", inviteCode);
        jSONObject.put("flag", 0);
        jSONObject.put("registerType", registerType);
        jSONObject.put("username", ListUtils.encrypt(username, appKey));

        JSONObject deviceInfo = new JSONObject();
        deviceInfo.put("device_id", AppConfig.getDeviceId());
        // Unlike loginApp, device_name carries only the settings name; the hardware model goes in
        // device_model and the platform in device_type.
        deviceInfo.put("device_name", Settings.Global.getString(AppInfoHolder.instance.getContext().getContentResolver(), "device_name"));
        deviceInfo.put("device_model", Build.MODEL);
        deviceInfo.put("device_type", "Android");
        jSONObject.put("device", deviceInfo);

        Observable<UserInfoEntity> registerObservable = WKBaseModel.createService(UserApi.class).register(jSONObject);
        wkBaseModel.request(registerObservable, new RegisterResponseHandler(registerType, uploadConsumer));
    }

    /**
     * Uses the auth store rather than the login store. The result passes through
     * MultiActionHandler with 3 to a CallbackDispatcher tagged 10.
     */
    public void queryAuthStatus(String authCode) {
        WKBaseModel wkBaseModel = AuthStoreHolder.store;
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 10);

        wkBaseModel.request(WKBaseModel.createService(AuthApi.class).queryStatus(authCode), new MultiActionHandler(callbackDispatcher, 3));
    }

    public void startCountdown() {
        // Emits at once and then every second, 61 ticks in all. LoginCallback mode 1 turns them
        // into 60, 59, ... 0 seconds left. Ticks are produced on the io scheduler and delivered to
        // CountdownObserver on the main thread. subscribe(Observer) returns nothing, so no handle
        // to the countdown is kept here.
        new ObservableMap<>(Observable.interval(0, 1, TimeUnit.SECONDS).take(61), new LoginCallback(this, 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CountdownObserver(this, 2));
    }

    @Override
    public final void showLoading() {
        int i = this.type;

    }
}
