package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.interfaces.IGetIpAndPort;
import com.lorvevan.wukongim.interfaces.IGetSocketIpAndPortListener;
import com.lorvevan.wukongim.message.WKConnection;

/** Starts and stops the IM connection; the server address comes from an app hook. */
public class ConnectionManager extends BaseManager {
    private static final ConnectionManager INSTANCE = new ConnectionManager();

    /** Answer of the address hook: "host:port". */
    public interface IRequestIP extends IGetSocketIpAndPortListener {
    }

    private IGetIpAndPort getIpAndPort;

    public static ConnectionManager getInstance() {
        return INSTANCE;
    }

    public void addOnGetIpAndPortListener(IGetIpAndPort listener) {
        this.getIpAndPort = listener;
    }

    /**
     * Asks the app for the address and connects to it; nothing before WKIM.init. An answer that
     * comes after a disconnect (a logout) or after another answer's connect is dropped.
     */
    public void connection() {
        IGetIpAndPort hook = getIpAndPort;
        if (hook == null || com.lorvevan.wukongim.WKIMApplication.getInstance().getUid() == null) return;
        int asked = WKConnection.getInstance().getGeneration();
        hook.getIP(address -> WKConnection.getInstance().connect(address, asked));
    }

    /** Closes the connection (no reconnect follows); isLogout also forgets the pending queue. */
    public void disconnect(boolean isLogout) {
        WKConnection.getInstance().disconnect(isLogout);
    }

    /** Main-thread step of an address lookup: hands the address to the waiting callback. */
    public static void c(ConnectionManager manager, IGetSocketIpAndPortListener back, String address) {
        if (back != null) back.onRequestIP(address);
    }
}
