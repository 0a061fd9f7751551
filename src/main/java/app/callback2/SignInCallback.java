/*
 * Receives the sign-in outcome for IntegralActivity. Through invoke it refreshes the activity's
 * points display and ignores its argument. Through onSuccess it builds a SignDialog from the
 * returned SignInfo and shows it on the tracked foreground activity. Errors are ignored.
 */
package app.callback2;

import android.app.Activity;

import app.dispatch2.PopupConfig;
import app.menu.CurrentActivityHolder;
import app.menu.DisplayUtils;
import app.net.json.ResponseListener;
import com.chat.sign.model.SignInfo;
import com.chat.sign.view.IntegralActivity;
import com.chat.sign.view.SignDialog;

import functions.Callback2;

public final class SignInCallback implements Callback2, ResponseListener {

    public final IntegralActivity integralActivity;

    public SignInCallback(IntegralActivity activity) {
        this.integralActivity = activity;
    }

    /**
     * The argument is never read and null is always returned.
     */
    @Override
    public Object invoke(Object signInData) {
        int tab = IntegralActivity.defaultTab;
        integralActivity.displayIntegral();

        return null;
    }

    /**
     * Failures are swallowed: nothing is refreshed and no dialog is shown.
     */
    @Override
    public void onError2(int errorCode, String errorMsg) {
    }

    @Override
    public void onSuccess(Object result) {
        SignInfo signInfo = (SignInfo) result;

        // A null result shows nothing.
        if (signInfo != null) {
            // Type-0 SignMonthCallback wrapping this object, handed to the dialog as its signed
            // callback.
            SignMonthCallback signedCallback = new SignMonthCallback(this, 0);
            // 平板上弹窗宽度为屏幕宽度的 40%
            int width = DisplayUtils.isTablet() ? (int) (DisplayUtils.metrics.widthPixels * 0.4) : DisplayUtils.metrics.widthPixels;

            // The dialog attaches to the tracked current activity, not integralActivity. It is
            // skipped when that activity is null, finishing or destroyed, because Android cannot
            // show a window for a dead activity.
            Activity activity = (Activity) CurrentActivityHolder.instance.activity;
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                SignDialog dialog = new SignDialog(activity, signInfo);
                dialog.setOnSignedCallback(signedCallback);
                // Outside touches and focus are on; dimming, shadow and animation are off. The
                // corner radius is 15, the width comes from above, and the back key does not
                // dismiss.
                PopupConfig config = new PopupConfig();
                config.outsideTouch = true;
                config.focusable = true;
                config.dimBackground = false;
                config.title = null;
                config.message = null;
                config.cornerRadius = 15.0f;
                config.shadow = false;
                config.clipToOutline = true;
                config.animated = false;
                config.elevated = true;
                config.gravity = 0;
                config.fullScreen = false;
                config.hideStatusBar = false;
                config.transparent = false;
                config.width = width;
                config.dismissOnBack = false;
                dialog.config = config;
                dialog.show();
            }
        }
    }
}
