package signaling;

import android.util.Log;

import app.camera.CallEngineHolder;

/** Connects a call once its permissions are granted: the call engine joins the room. */
public final class SignalingHolder {
    public static final SignalingHolder instance = new SignalingHolder();
    public int callType;
    public String targetId;

    private SignalingHolder() {
    }

    /** Joins room targetId for a call of callType (1 audio, 2 video). */
    public synchronized void connect(int callType, String targetId) {
        this.callType = callType;
        this.targetId = targetId;
        Log.d("Signaling", "connect type=" + callType + " target=" + targetId);
        CallEngineHolder.instance.joinRoom(callType, targetId);
    }
}
