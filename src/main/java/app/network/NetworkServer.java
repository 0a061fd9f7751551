package app.network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A local server; refresh() tells the listeners when its ports changed. */
public class NetworkServer {
    public final ServerRegistry registry = new ServerRegistry();
    public volatile boolean portsChanged;
    public final List<Runnable> portListeners = new CopyOnWriteArrayList<>();

    public void refresh() {
        if (!portsChanged) return;
        portsChanged = false;
        for (Runnable listener : portListeners) listener.run();
    }
}
