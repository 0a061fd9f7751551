package com.chat.base.views.captcha;

/** Receives the outcome of a slider captcha. */
public interface SliderResultListener {
    void onVerifyResult(CaptchaSliderView view, CaptchaSliderView.CaptchaResult result);
}
