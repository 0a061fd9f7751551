/*
 * Main-thread task that switches the floating window between the remote video and the
 * avatar-plus-name cover when the remote camera opens or closes. It acts only for mode 2 and only
 * while the window is not cancelled. Opening hides the cover and moves the remote TextureView into
 * the window. Closing detaches the view and shows the cover again.
 */
package app.welroro;

import android.view.View;
import android.widget.ImageView;

import app.dispatch3.DispatchRunnable;

/** 远端摄像头开关：开启时在浮窗显示远端画面，关闭时显示头像与昵称 */
public final class CameraStateUpdater implements Runnable {

    public final CallStateListener owner;
    public final int state;
    public final boolean open;
    public final ImageView coverView;

    public CameraStateUpdater(CallStateListener owner, int state, boolean open, ImageView coverView) {
        this.owner = owner;
        this.state = state;
        this.open = open;
        this.coverView = coverView;
    }

    @Override
    public final void run() {
        WelroRoWindow window = owner.owner;
        boolean cancelled = window.cancelled;
        // state is the call mode copied from the listener, so any mode other than 2 ignores camera
        // changes.
        if (cancelled || state != 2) return;
        View nameView = window.nameView;
        boolean open = this.open;
        ImageView cover = coverView;
        if (open) {
            if (cancelled || window.mode != 2) return;
            if (cover != null) cover.setVisibility(View.GONE);
            if (nameView != null) nameView.setVisibility(View.GONE);
            WelroRoWindow windowRef = window;
            // attachRemoteView returns early if the view is already in the render container, so
            // repeated open events do not re-add it.
            windowRef.attachRemoteView();
            View remote = windowRef.remoteView;
            if (remote != null) {
                // The dispatch is posted to the remote view, so it runs on a later main-loop pass,
                // after the addView above.
                remote.post(new DispatchRunnable(windowRef, 17));
            }
        } else if (!cancelled) {
            window.removeRemoteFromParent();
            if (cover != null) cover.setVisibility(View.VISIBLE);
            if (nameView != null) nameView.setVisibility(View.VISIBLE);
        }
    }
}
