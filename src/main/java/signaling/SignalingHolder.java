package signaling;

import android.util.Log;

/** Shared signaling connection state for a call: which call type and peer it is connecting to. */
public final class SignalingHolder {
    public static final SignalingHolder instance = new SignalingHolder();
    public int callType;
    public String targetId;
    public boolean connecting;
    /** Runs the actual connect; set by the call engine. */
    public Runnable connector;

    private SignalingHolder() {
    }

    /** Starts connecting to targetId for a call of callType (1 audio, 2 video). */
    public synchronized void connect(int callType, String targetId) {
        this.callType = callType;
        this.targetId = targetId;
        this.connecting = true;
        Log.d("Signaling", "connect type=" + callType + " target=" + targetId);
        if (connector != null) connector.run();
    }
}
