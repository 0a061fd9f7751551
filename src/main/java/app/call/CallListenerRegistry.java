package app.call;

import app.camera.CallEngineHolder;
import app.camera.CallListener;
import java.util.concurrent.CopyOnWriteArrayList;

/** The call listeners: the call engine's own list, so every call event reaches the same screens. */
public final class CallListenerRegistry {
    public static final CallListenerRegistry instance = new CallListenerRegistry();
    @SuppressWarnings("unchecked")
    public final CopyOnWriteArrayList<CallListener> listeners = CallEngineHolder.instance.listeners;

    /** Tells every listener the call ended; connected says whether it had been answered. */
    public void notifyCallEnded(boolean connected) {
        for (CallListener l : listeners) {
            l.onCallEnded();
        }
    }
}
