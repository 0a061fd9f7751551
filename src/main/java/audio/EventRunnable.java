package audio;

import events.EventDispatcher;

/** Posts one renderer event (kind 6: audio sink error) to the dispatcher's listener. */
public final class EventRunnable implements Runnable {
    /** Receives audio sink errors. */
    public interface SinkErrorListener {
        void onAudioSinkError(Exception error);
    }

    public final EventDispatcher dispatcher;
    public final Object value;
    public final int kind;

    public EventRunnable(EventDispatcher dispatcher, Object value, int kind) {
        this.dispatcher = dispatcher;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6 && dispatcher.listener instanceof SinkErrorListener) {
            ((SinkErrorListener) dispatcher.listener).onAudioSinkError((Exception) value);
        }
    }
}
