package app.network;

/** A local port and the service listening on it (null when none is). */
public class LocalEndpoint {
    private final int localPort;
    private final PortService service;

    public LocalEndpoint(int localPort, PortService service) {
        this.localPort = localPort;
        this.service = service;
    }

    public int getLocalPort() {
        return localPort;
    }

    public PortService getService() {
        return service;
    }
}
