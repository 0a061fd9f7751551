/*
 * Process-wide broadcaster: refresh hands a non-null channel to each registered listener in
 * registration order, on the caller's thread.
 */
package state;

import com.lorvevan.wukongim.entity.WKChannel;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Tells registered screens that a channel's info changed and should be redrawn. */
public final class ChannelRefresher {
    public static final ChannelRefresher INSTANCE = new ChannelRefresher();
    /**
     * The copy-on-write list lets listeners register or unregister during a refresh without
     * ConcurrentModificationException, while the running loop keeps its snapshot.
     */
    private final CopyOnWriteArrayList<Consumer<WKChannel>> listeners = new CopyOnWriteArrayList<>();

    private ChannelRefresher() {
    }

    public void addListener(Consumer<WKChannel> l) {
        listeners.add(l);
    }

    public void removeListener(Consumer<WKChannel> l) {
        listeners.remove(l);
    }

    public void refresh(WKChannel channel) {
        if (channel == null) return;
        for (Consumer<WKChannel> l : listeners) l.accept(channel);
    }
}
