package app.media;

import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

/** Holds the call engine state: the last call state with its reason, and the wake lock. */
public class RtcCallEngine {
    public boolean initialized;
    /** The object this engine works for; callers cast it back to an engine. */
    public Object target = this;
    /** The engine doing the work; itself unless replaced. */
    public RtcCallEngine engine = this;
    public Context application;
    public PowerManager.WakeLock wakeLock;
    public int state;
    public String reason;
    public int lastDuration;

    /** Binds the engine to the application (for the wake lock) and marks it ready. */
    public synchronized void init(android.app.Application app) {
        application = app;
        initialized = true;
    }

    /** Records a new call state and its reason. */
    public synchronized void updateState(int state, String reason) {
        this.state = state;
        this.reason = reason;
        Log.d("RTCLogger", "updateState " + state + " " + reason);
    }

    /** Ends the current call with a reason and frees the wake lock. */
    public synchronized void endCall(int state, String reason) {
        updateState(state, reason);
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /** Reports a finished call with its duration in seconds. */
    public synchronized void reportCallEnd(int duration, String reason) {
        lastDuration = duration;
        endCall(0, reason);
    }
}
