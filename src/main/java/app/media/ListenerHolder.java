/*
 * Pairs a playback event collector with its Handler, plus a released flag that this class itself
 * never reads or writes.
 */
package app.media;

import android.os.Handler;

import app.playback.PlaybackEventCollector;

public final class ListenerHolder {
    public final Handler handler;
    public final PlaybackEventCollector listener;
    public boolean released;

    public ListenerHolder(Handler handler, PlaybackEventCollector listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
