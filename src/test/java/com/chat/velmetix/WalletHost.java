package com.chat.velmetix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.net.json.TrustAllManager;
import standin.StandInServer;

/** Signs an account of the stand-in server in, as the login would leave the settings. */
public final class WalletHost {
    private WalletHost() {
    }

    public static void signIn(StandInServer server, StandInServer.Account account) {
        UserInfoEntity user = new UserInfoEntity();
        user.uid = account.uid;
        user.token = account.token;
        user.name = account.name;
        AppConfig.setUserInfo(user);
        AppConfig.setToken(account.token);
        AppConfig.setUid(account.uid);
        AppConfig.setApiBaseUrl(server.apiUrl());
        TrustAllManager.INSTANCE.reset();
    }

    /** Sets the account's pay password with its login password, as another device of the account would. */
    public static JSONObject setPayPassword(StandInServer server, StandInServer.Account account, String loginPassword, String payPassword)
            throws Exception {
        JSONObject pwd = new JSONObject();
        pwd.put("login_password", loginPassword);
        pwd.put("pay_password", payPassword);
        pwd.put("pay_password_confirmation", payPassword);
        return api(server, account, "PUT", "wallet/paypassword", pwd);
    }

    /** Calls the server's API as another device of the account would. */
    public static JSONObject api(StandInServer server, StandInServer.Account account, String method, String path, JSONObject body)
            throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.apiUrl() + "/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("token", account.token);
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        int code = c.getResponseCode();
        byte[] answer = (code < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes();
        JSONObject json = JSON.parseObject(new String(answer, StandardCharsets.UTF_8));
        json.put("http", code);
        return json;
    }

    public static JSONObject send(StandInServer server, StandInServer.Account from, String channelId, int channelType,
                           String type, long amount, int count, String pwd) throws Exception {
        JSONObject body = new JSONObject();
        body.put("channel_id", channelId);
        body.put("channel_type", channelType);
        body.put("type", type);
        body.put("amount", amount);
        body.put("count", count);
        body.put("remark", "hi");
        body.put("password", pwd);
        return api(server, from, "POST", "redpacket/send", body);
    }

    /** The first shown view under root whose text is text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Fills a pay password screen (Set or Change) by its fields' hints and taps its button by its word. */
    public static void submitPayPassword(android.app.Activity screen, String login, String pay, String confirm) {
        View decor = screen.getWindow().getDecorView();
        field(decor, "Login password").setText(login);
        field(decor, "Pay password").setText(pay);
        field(decor, "Pay password again").setText(confirm);
        com.lorvevan.tsdd.demo.ProgramHost.tap(findText(decor, "OK"));
    }

    /** The first shown field under root whose hint is hint, or null. */
    static TextView field(View root, String hint) {
        if (root instanceof android.widget.EditText && root.isShown() && hint.equals(String.valueOf(((TextView) root).getHint()))) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = field(((ViewGroup) root).getChildAt(i), hint);
            if (found != null) return found;
        }
        return null;
    }

    /** The envelope form's Send as it shows over the white page (its alpha taken in): its shape's colour, its word reading on it at 4.5 : 1 or more. */
    public static int sendShape(TextView send) {
        int shape = overWhite(((android.graphics.drawable.GradientDrawable) send.getBackground().getCurrent()).getColor().getDefaultColor(), send.getAlpha());
        org.junit.Assert.assertTrue(com.lorvevan.tsdd.demo.ProgramHost.contrast(overWhite(send.getCurrentTextColor(), send.getAlpha()), shape) >= 4.5f);
        return shape;
    }

    private static int overWhite(int color, float alpha) {
        return android.graphics.Color.rgb(255 + Math.round((android.graphics.Color.red(color) - 255) * alpha),
                255 + Math.round((android.graphics.Color.green(color) - 255) * alpha), 255 + Math.round((android.graphics.Color.blue(color) - 255) * alpha));
    }

    /** Taps a view a moment after the last tap (the app ignores taps within 500 ms of each other). */
    public static void tap(View view) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        view.performClick();
    }

    /** The pay popup shown over the activity, or null. */
    public static com.chat.velmetix.pop.PayPwdPop payPop(android.app.Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i) instanceof com.chat.velmetix.pop.PayPwdPop) return (com.chat.velmetix.pop.PayPwdPop) decor.getChildAt(i);
        }
        return null;
    }

    /** Taps keys of the pay popup's keypad (digits, "<<" deletes), once the popup shows. */
    public static void typePayPassword(android.app.Activity activity, String... keys) throws InterruptedException {
        com.lorvevan.tsdd.demo.ProgramHost.waitFor(() -> payPop(activity) != null && findText(payPop(activity), "0") != null);
        com.chat.velmetix.pop.PayPwdPop pop = payPop(activity);
        for (String key : keys) findText(pop, key).performClick();
    }

    /** Clicks the nearest ancestor (or the view) that listens for clicks. */
    public static void clickRow(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }
}
