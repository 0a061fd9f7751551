/*
 * Bridges call-engine callbacks to the floating call window. Each callback builds a Runnable and
 * hands it to WelroRoWindow.runOnMain, so view changes happen on the main thread. Timer ticks
 * first store the seconds on the window and then post a display task. Camera-state changes and a
 * user leaving post their own tasks, which reach the window through the owner field.
 */
package app.welroro;

import android.widget.ImageView;

import app.camera.CallListener;

/** 通话引擎回调，转到主线程更新浮窗 */
public final class CallStateListener extends CallListener {

    public final WelroRoWindow owner;
    public final int mode;
    public final ImageView avatarView;

    public CallStateListener(WelroRoWindow owner, int callType, ImageView avatarView) {
        this.owner = owner;
        this.mode = callType;
        this.avatarView = avatarView;
    }

    @Override
    public final void onTimer(long seconds) {
        WelroRoWindow window = this.owner;
        window.elapsedSeconds = seconds;
        // elapsedSeconds is written here on the callback thread and read later by the posted task.
        // The display therefore shows whatever value is stored when the task runs.
        WelroRoWindow.runOnMain(window, new CallTimerTask(this));
    }

    @Override
    public final void onRemoteCameraState(String streamId, boolean cameraOpen) {
        androidx.camera.core.c_2.l("WelroRoWindow onRemoteCameraStateUpdate streamId=" + streamId + " open=" + cameraOpen);
        WelroRoWindow.runOnMain(owner, new CameraStateUpdater(this, mode, cameraOpen, avatarView));
    }

    @Override
    public final void onUserLeft(String streamId) {
        // The kind-1 task reports the stored duration to the call manager and closes the window.
        WelroRoWindow.runOnMain(owner, new CallTimerTask(this, streamId, mode));
    }
}
