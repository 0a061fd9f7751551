/*
 * Routes app-level actions to screens. The mode fixed at construction picks what call does,
 * onClick always opens the scan page, and handle reacts to a decoded scan map by opening the
 * web-login confirmation page. Every screen is started from the application object rather than
 * from an activity, so each intent gets launch flags added. Mode 2 returns a second instance built
 * with mode 4, whose handle ignores mode.
 */
package app.scanner;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.chat.base.config.AppConfig;
import com.chat.base.entity.PopupMenuItem;
import com.chat.login.ui.IDSettingActivity;
import com.chat.login.ui.WKResetLoginPwdActivity;
import com.chat.login.ui.WKWebLoginConfirmActivity;
import com.chat.scan.WKScanActivity;
import com.chat.uikit.TabActivity;
import com.lorvevan.tsdd.demo.TSApplication;

import callback.Callback2;
import app.net.json.TrustAllManager;
import qrcode.ScanHandlerEntry;
import qrcode.ScanResultHandler;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

/**
 * 应用级回调：按 mode 打开扫码页、处理登录确认扫码结果及其他页面跳转
 */
public final class AppActionHandler implements Callback2, PopupMenuItem.IClick, ScanResultHandler {

    public final TSApplication app;

    /**
     * Mode is read on every call, while onClick ignores it. The app must be non-null because every
     * branch starts activities through it.
     */
    public AppActionHandler(TSApplication app, int mode) {
        this.mode = mode;
        this.app = app;
    }
    private void doClick() {
        Intent intent = new Intent(this.app, WKScanActivity.class);
        intent.addFlags(268435456);
        this.app.startActivity(intent);
    }

    @Override
    public boolean handle(HashMap map) {
        Log.e("SCAN", "WKLoginApplication: --------------处理扫码结果-----------");
        Object typeObject = map.get("type");
        // A map without a type entry throws NullPointerException here instead of returning false.
        Objects.requireNonNull(typeObject);
        String type = typeObject.toString();
        boolean isLoginConfirm = false;
        switch (type) {
            // Returns true for any loginConfirm map, even when data is null or lacks a non-empty
            // auth_code and nothing opens. Every other type returns false. The data entry must be
            // an org.json JSONObject or the cast throws.
            case "loginConfirm":
                isLoginConfirm = true;
                JSONObject jsonObject = (JSONObject) map.get("data");
                if (jsonObject != null) {
                    if (jsonObject.has("auth_code")) {
                        String code = jsonObject.optString("auth_code");
                        if (!TextUtils.isEmpty(code)) {
                            Intent intent = new Intent(app, WKWebLoginConfirmActivity.class);
                            intent.putExtra("auth_code", code);
                            // FLAG_ACTIVITY_NEW_TASK is required because the application context
                            // is not an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            app.startActivity(intent);
                        }
                    }
                }
        }
        return isLoginConfirm;
    }

    public final int mode;


    @Override
    public Object call(Object invocation) {
        switch (mode) {
            case 0:
                doClick();
                return null;
            case 2:
                // Calling call on the wrapped mode 4 instance would fall to the default branch and
                // open TabActivity.
                return new ScanHandlerEntry(new AppActionHandler(app, 4));
            case 3:
                Intent intent = new Intent(this.app, WKResetLoginPwdActivity.class);
                intent.addFlags(268435456);
                this.app.startActivity(intent);
                return null;
            case 5:
                // A null argument leaves the API address unchanged, and a non-String one throws
                // ClassCastException.
                if (invocation != null) {
                    app.applyApiUrl((String) invocation);
                }
                return null;
            case 6:
                TrustAllManager.INSTANCE.reset();

                Intent intent2 = new Intent(app.getApplicationContext(), IDSettingActivity.class);
                intent2.addFlags(335577088);
                app.startActivity(intent2);
                return null;
            case 7:
                // Config is cleared only when an argument is passed, and the clearing happens
                // before the ID setting page opens.
                if (invocation != null) {
                    AppConfig.clear();
                    Intent intent3 = new Intent(app.getApplicationContext(), IDSettingActivity.class);
                    intent3.addFlags(335577088);
                    app.startActivity(intent3);
                }
                return null;
            default:
                // Reached by mode 1, mode 4 and any unlisted value. Here setFlags replaces the
                // intent's flags instead of adding to them.
                Intent intent4 = new Intent(app.getApplicationContext(), TabActivity.class);
                intent4.setFlags(268435456);
                app.startActivity(intent4);
                return null;
        }
    }


    @Override
    public void onClick() {
        doClick();
    }
}
