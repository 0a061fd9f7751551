/*
 * Click handler for the points screen. Action 0 finishes the activity, and any other action sends
 * a sign-in request through the shared SignRepository instance with a SignInCallback bound to the
 * same activity.
 */
package app.callback2;

import android.view.View;

import app.sign.SignRepository;
import com.chat.sign.view.IntegralActivity;

/**
 * 积分页面的点击监听器
 * 0：关闭页面；其余：发起签到请求
 */
public final class IntegralClickListener implements android.view.View.OnClickListener {

    public final IntegralActivity activity;
    public final int action;

    public IntegralClickListener(IntegralActivity integralActivity, int i2) {
        this.action = i2;
        this.activity = integralActivity;
    }

    @Override
    public final void onClick(View v) {
        IntegralActivity activity = this.activity;
        switch (this.action) {
            case 0:
                int defaultTab = IntegralActivity.defaultTab;
                activity.finish();
                break;
            default:
                int tab = IntegralActivity.defaultTab;
                // SignInCallback serves both as a plain callback and as a response listener, and
                // holds this activity so either path can refresh it.
                SignRepository.instance.requestSignIn(
                        new SignInCallback(activity)
                );                break;
        }
    }
}
