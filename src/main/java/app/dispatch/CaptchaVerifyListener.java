/*
 * Handles the slider captcha outcome for the bind-phone screen. Status 0 shows the loading popup
 * and requests a verification code, sending the captcha key and the point. Status -1 dismisses the
 * activity's captcha dialog if one exists. Any other status shows a toast saying the captcha was
 * refreshed too many times.
 */
package app.dispatch;

import android.app.Dialog;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.views.captcha.SliderResultListener;
import com.chat.base.views.captcha.CaptchaSliderView;
import com.chat.uikit.R;
import com.chat.uikit.user.BindPhoneActivity;

import app.user.GlobalEventHub;
import app.user.UserService;
import util.executor.TaskCallbackAdapter;

public final class CaptchaVerifyListener implements SliderResultListener {
    public final BindPhoneActivity activity;
    public final String areaCode;

    public CaptchaVerifyListener(BindPhoneActivity activity, String areaCode) {
        this.activity = activity;
        this.areaCode = areaCode;
    }

    @Override
    public final void onVerifyResult(CaptchaSliderView view, CaptchaSliderView.CaptchaResult result) {
        if (result.status == 0) {
            BindPhoneActivity.accessLoadingPopup(activity).show();
            // The leading "00" of the area code is removed, so "0086" is sent as zone "86".
            String zone = activity.areaCode.replaceFirst("^00", "");
            String key = result.data.key;
            // A point at (120, 45) becomes the string "120,45".
            String point = result.data.point.x + "," + result.data.point.y;
            WKBaseModel model = GlobalEventHub.instance;
            BindPhoneCallback callback = new BindPhoneCallback(activity);

            JSONObject object = com.google.common.base.c_2.g("zone", zone);
            // The zone comes from the activity's areaCode, while "phone" takes the string this
            // listener received in its constructor.
            object.put("phone", this.areaCode);
            // The service call's result passes through a TaskCallbackAdapter that wraps a
            // BindPhoneCallback for the same activity.
            model.request(WKBaseModel.createService(UserService.class).sendVerifyCode(object, key, point), new TaskCallbackAdapter(callback, 25));
        } else if (result.status == -1) {
            Dialog dialog = activity.captchaDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            String message = activity.getString(R.string.captcha_refresh_too_many_times);
            activity.showToast(message);
        }
    }
}
