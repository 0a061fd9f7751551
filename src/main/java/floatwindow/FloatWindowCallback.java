/*
 * Callback for WebContainerActivity with two jobs. invoke, for type 1, shows the progress bar and
 * sets its value, hiding it at 100 or more. For any other type, invoke sets the back and forward
 * buttons to full or 0.3 alpha by whether the WebView can move that way. onResult builds or reuses
 * the float window kept on the shared helper and shows it. It then stores a per-user restore flag
 * and posts two delayed tasks to the main thread. onDenied does nothing.
 */
package floatwindow;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.camera.camera2.internal.j_2;

import app.viewer.CompatHelper;
import com.chat.base.config.AppConfig;
import com.chat.base.config.AppConfig2;
import com.chat.base.floating.fixed.WebContainerActivity;
import app.floatwindow.FixedFloatHelper;
import app.floating.FloatWindow;
import holder.FloatWindowHolder;

import permission.RedEnvelopeClickHandler;
import functions.Callback2;
import databinding.WebContainerBinding;

/**
 * 悬浮窗回调实现类
 * 授权后从页面显示悬浮窗；按类型更新加载进度或后退、前进按钮的透明度
 */
public final class FloatWindowCallback implements RedEnvelopeClickHandler, Callback2 {

    public final int type;
    public final WebContainerActivity activity;

    /**
     * The one-argument form uses type 0, so invoke updates the navigation buttons.
     */
    public FloatWindowCallback(WebContainerActivity param) {
        this.activity = param;
        this.type = 0;
    }

    public FloatWindowCallback(WebContainerActivity param, int i2) {
        this.type = i2;
        this.activity = param;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.type) {
            case 1:
                // The argument must be an Integer. Progress above 99 hides the bar; 45, for
                // instance, shows it and sets it to 45.
                int progress = ((Integer) obj).intValue();
                WebContainerActivity webCtx = activity;
                if (progress > 99) {
                    ((WebContainerBinding) WebContainerActivity.bindingForHide(webCtx)).progressBar.setVisibility(View.GONE);
                } else {
                    ((WebContainerBinding) WebContainerActivity.bindingForShow(webCtx)).progressBar.setVisibility(View.VISIBLE);
                    ((WebContainerBinding) WebContainerActivity.bindingForProgress(webCtx)).progressBar.setProgress(progress);
                }
                return null;
            default:
                WebContainerActivity current = this.activity;
                WebView backView = current.webView;
                // A null WebView counts as unable to go back, so the button dims instead of
                // throwing; the forward check below works the same way.
                if (backView != null && backView.canGoBack()) {
                    ((WebContainerBinding) WebContainerActivity.bindingBackEnabled(current)).backButton.setAlpha(1.0f);
                } else {
                    ((WebContainerBinding) WebContainerActivity.bindingBackDisabled(current)).backButton.setAlpha(0.3f);
                }

                WebView forwardView = current.webView;
                if (forwardView != null && forwardView.canGoForward()) {
                    ((WebContainerBinding) WebContainerActivity.bindingForwardEnabled(current)).forwardButton.setAlpha(1.0f);
                } else {
                    ((WebContainerBinding) WebContainerActivity.bindingForwardDisabled(current)).forwardButton.setAlpha(0.3f);
                }
                return null;
        }
    }

    @Override
    public void onDenied() {
    }

    @Override
    public void onResult(boolean granted) {
                WebContainerActivity activity = this.activity;
                int requestCode = WebContainerActivity.requestCode;
                FixedFloatHelper assistant = FloatWindowHolder.helper;
                Log.d("FixedFloatHelper", "showFloatWindowFromActivity: 开始执行");

                // The window lives on the shared helper, so it is built once and reused. Only a
                // newly built window gets the 0.6 alpha and the CompatHelper callback.
                FloatWindow webWindow1 = ((FloatWindow) assistant.webWindow);
                if (webWindow1 == null) {
                    Log.d("FixedFloatHelper", "showFloatWindowFromActivity: 创建新的浮窗实例");

                    // Built with the Application as context, which outlives this activity.
                    FloatWindow webWindow2 = new FloatWindow(activity.getApplication());
                webWindow2.alpha = 0.6f;
                    assistant.webWindow = webWindow2;

                    FloatWindow webWindow3 = ((FloatWindow) assistant.webWindow);
                    CompatHelper core = new CompatHelper(16);
                    webWindow3.callback = core;
                } else {
                    Log.d("FixedFloatHelper", "showFloatWindowFromActivity: 使用已存在的浮窗实例");
                }

                assistant.mType = 2;

                Log.d("FixedFloatHelper", "showFloatWindowFromActivity: 移除WebView从父视图");
                // Runs before show, so the WebView is detached from its current parent before the
                // window is displayed.
                assistant.removeWebViewFromParent();

                Log.d("FixedFloatHelper", "showFloatWindowFromActivity: 准备显示浮窗");
                String doneMessage = "showFloatWindowFromActivity: webWindow.show()调用完成";

                FloatWindow shownWindow = (FloatWindow) assistant.webWindow;shownWindow.show();
                Log.d("FixedFloatHelper", doneMessage);
                // The j_2(1) task runs on the main looper 100 ms after show.
                new Handler(Looper.getMainLooper()).postDelayed(new j_2(1), 100L);

                // Key is the user id plus a fixed suffix, so the restore flag is kept per user and
                // set only after the window is shown.
                AppConfig2.getInstance().putBoolean(
                    AppConfig.getUid() + "_float_window_need_recover", true
                );

                // Posted to the same main looper with a 200 ms delay, so it runs after the 100 ms
                // task above.
                new Handler(Looper.getMainLooper()).postDelayed(
                    new FloatDelayTask(activity, 0), 200L
                );
    }
}
