package com.chat.login.ui;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chat.base.act.WKWebViewActivity;
import com.chat.base.base.ViewRootBinding;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.views.captcha.CaptchaSliderView;

/** Login screen: account and password inputs; a passed slider captcha is kept for the request. */
public class WKLoginActivity extends WKBaseActivity<ViewRootBinding> {
    public EditText nameEt;
    public EditText pwdEt;
    /** Key and drop point ("x,y") of the last passed captcha. */
    public String captchaKey;
    public String captchaPoint;

    @Override
    public ViewRootBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        nameEt = new EditText(this);
        pwdEt = new EditText(this);
        pwdEt.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
        root.addView(nameEt);
        root.addView(pwdEt);
        return new ViewRootBinding(root);
    }


    /** Keeps a dropped captcha (status 0) for the next request; a closed captcha clears it. */
    public static void handleCaptcha(WKLoginActivity activity, String key, CaptchaSliderView view,
                                     CaptchaSliderView.CaptchaResult result) {
        if (result.status == 0 && result.data != null && result.data.point != null) {
            activity.captchaKey = result.data.key != null ? result.data.key : key;
            activity.captchaPoint = result.data.point.x + "," + result.data.point.y;
        } else {
            activity.captchaKey = null;
            activity.captchaPoint = null;
        }
    }
}
