package app.network;

/** What a local server has registered: its port table. */
public class ServerRegistry {
    public final PortTable portTable = new PortTable();
}
