package app.call;

import app.camera.CallListener;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the registered call listeners and notifies them about call events. */
public final class CallListenerRegistry {
    public static final CallListenerRegistry instance = new CallListenerRegistry();
    public final CopyOnWriteArrayList<CallListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(CallListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(CallListener listener) {
        listeners.remove(listener);
    }

    /** Tells every listener the call ended; connected says whether it had been answered. */
    public void notifyCallEnded(boolean connected) {
        for (CallListener l : listeners) {
            l.onCallEnded();
        }
    }
}
