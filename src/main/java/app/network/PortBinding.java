package app.network;

/** Binds a named endpoint to the server that serves it. */
public class PortBinding {
    public String name;
    public final NetworkServer server;

    public PortBinding(NetworkServer server) {
        this.server = server;
    }
}
