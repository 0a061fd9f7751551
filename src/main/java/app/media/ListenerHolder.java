package app.media;

import android.os.Handler;

import app.rx.Listener;

/**
 * Pairs a listener with the Handler used to reach it.
 */
public final class ListenerHolder {
    public final Handler handler;
    public final Listener listener;
    public boolean released;

    public ListenerHolder(Handler handler, Listener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
