package callkit;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import java.util.ArrayList;

/** Call state of the app: room, type, participants and timers; UI and engine work go to the call kit manager. */
public class CallManager extends CallSession {
    public static final CallKitManager callKitManager = CallKitManagerHolder.instance;
    public static final CallKitManager kitManager = callKitManager;
    public static final CallKitManager instance = callKitManager;
    public static final CallManager session = CallManagerHolder.instance;

    public int state;
    public Object callEngine;
    public String roomId;
    public int callType = 1;
    public app.callinfo.CallUserInfo caller;
    public app.callinfo.CallUserInfo invitedUserInfo;
    public app.callinfo.CallUserInfo selfUserInfo;
    public entity.CallUserInfo localUser;
    public entity.CallUserInfo peerUser;
    public entity.CallUserInfo remoteUser;
    public app.dispatch3.DispatchRunnable timeoutTask;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public app.callstate.CallRoom endedCall;
    public final ArrayList<Object> listeners = new ArrayList<>();
    public ContextWrapper activityContext;

    public static String stateName(int state) {
        return CallKitManager.stateName(state);
    }

    public void setState(int state) {
        this.state = state;
        this.callState = state;
        callKitManager.setCallState(state);
    }

    /** Same as setState; used when the call moves on (e.g. 3 connecting). */
    public void updateState(int state) {
        setState(state);
    }

    @Override
    public void resetCallState() {
        super.resetCallState();
        state = 0;
        callKitManager.resetCallState();
    }

    /** Clears the whole call: state, room and timeout. */
    public void resetCall() {
        if (timeoutTask != null) handler.removeCallbacks(timeoutTask);
        timeoutTask = null;
        roomId = null;
        resetCallState();
    }

    public void showIncomingView(Activity activity) {
        callKitManager.checkShowIncomingWindow(activity);
    }

    public void cancelCall(String roomId) {
        callKitManager.cancelCall(roomId);
        resetCall();
    }

    public void acceptIncoming() {
        callKitManager.acceptIncoming();
    }

    public void acquireWakeLock() {
        callKitManager.acquireWakeLock();
    }

    public void endCall(long durationSeconds) {
        onCallEnd(durationSeconds);
    }

    public void onCallEnd(long duration) {
        callKitManager.onCallEnd(duration);
        resetCall();
    }

    public void loadAvatar(ImageView view, String avatarUrl, String userId) {
        callKitManager.loadAvatar(view, avatarUrl, userId);
    }
}
