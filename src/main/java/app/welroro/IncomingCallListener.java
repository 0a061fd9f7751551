/*
 * Call-engine listener for the incoming-call window. A non-zero login code is formatted with its
 * message and passed on; code 0 does nothing. When a remote stream is added, it acquires the wake
 * lock and opens the call page for that stream in the listener's mode. It then closes the incoming
 * window and accepts the call.
 */
package app.welroro;

import callkit.CallManager;
import callkit.CallManagerHolder;
import com.norravo.call.activity.CallActivity;
import app.camera.CallListener;

public final class IncomingCallListener extends CallListener {

    public final IncomingWelroRoWindow owner;
    public final int mode;

    public IncomingCallListener(IncomingWelroRoWindow owner, int callMode) {
        this.owner = owner;
        this.mode = callMode;
    }

    @Override
    public final void onLoginResult(int code, String message) {
        if (code != 0) {
            androidx.camera.core.c_2.l(String.format("InComingWelroRoWindow  登录失败，code=%d, msg=%s", code, message));
        }
    }

    @Override
    public final void onStreamAdded(String streamId) {
        androidx.camera.core.c_2.l("InComingWelroRoWindow onStreamJoin streamId===" + streamId);
        CallManager callManager = CallManagerHolder.instance;
        callManager.acquireWakeLock();
        IncomingWelroRoWindow window = this.owner;
        CallActivity.startCallPage(window.pageContext, streamId, this.mode);
        // Cancel unregisters this listener from the engine, so later engine callbacks stop
        // reaching it. acceptIncoming runs only after the window is closed.
        window.cancel();
        callManager.acceptIncoming();
    }
}
