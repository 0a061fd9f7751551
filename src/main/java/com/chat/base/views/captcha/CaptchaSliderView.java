package com.chat.base.views.captcha;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** Slider captcha: the user drags to the puzzle gap; the drop point is reported to the listener. */
public class CaptchaSliderView extends SeekBar {
    public CaptchaDataResponse captcha;
    public SliderResultListener listener;

    public CaptchaSliderView(Context context) { this(context, null); }

    public CaptchaSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(300);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar s, int p, boolean user) {}
            @Override public void onStartTrackingTouch(SeekBar s) {}
            @Override public void onStopTrackingTouch(SeekBar s) { report(); }
        });
    }

    /** Reports the drop point (status 0) with the captcha key. */
    public void report() {
        if (listener == null) return;
        CaptchaResult result = new CaptchaResult();
        result.data = new CaptchaResult.Data();
        result.data.key = captcha == null ? null : captcha.key;
        result.data.point = new CaptchaResult.Point();
        result.data.point.x = getProgress();
        result.data.point.y = captcha == null ? 0 : captcha.y;
        listener.onVerifyResult(this, result);
    }

    /** Captcha served by common/captcha: key, images and the gap's y position. */
    public static class CaptchaDataResponse {
        public String key;
        public String image_base64;
        public String thumb_base64;
        public int y;
    }

    /** Slider outcome: status 0 = dropped, -1 = closed; data holds key and drop point. */
    public static class CaptchaResult {
        public Integer status = 0;
        public Data data;

        /** Key of the captcha and where the piece was dropped. */
        public static class Data {
            public String key;
            public Point point;
        }

        /** Drop position. */
        public static class Point {
            public int x;
            public int y;
        }
    }
}
