/*
 * Click handler that returns the user from the floating window to the full call page. Kind 0, on
 * the remote video view, and kind 1, on the video area, do the same thing. Each prefers the call
 * manager's activity context and falls back to the window's page context. It then starts the call
 * page with the window's stream id and mode, and cancels the window.
 */
package app.welroro;

import android.content.ContextWrapper;
import android.view.View;

import callkit.CallManagerHolder;
import com.norravo.call.activity.CallActivity;

/** 浮窗内点击处理：点击后都返回通话页并关闭浮窗。
 * case 0: 远端画面（TextureView）；其他: 视频区域（area_video）。 */
public final class FloatClickListener implements View.OnClickListener {

    public final int kind;
    public final WelroRoWindow owner;

    public FloatClickListener(WelroRoWindow owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                WelroRoWindow window = owner;
                // A click after cancel is ignored, so a second tap cannot start the call page
                // twice.
                if (window.cancelled) return;
                ContextWrapper context = CallManagerHolder.instance.activityContext;
                if (context == null) context = window.pageContext;
                // If neither context exists, the click does nothing and the window stays open.
                if (context != null) {
                    CallActivity.startCallPage(context, window.streamId, window.mode);
                    window.cancel();
                }
                return;
            }
            default: {
                WelroRoWindow window = owner;
                if (window.cancelled) return;
                ContextWrapper context = CallManagerHolder.instance.activityContext;
                if (context == null) context = window.pageContext;
                if (context != null) {
                    CallActivity.startCallPage(context, window.streamId, window.mode);
                    window.cancel();
                }
            }
        }
    }
}
