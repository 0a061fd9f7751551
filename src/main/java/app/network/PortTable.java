package app.network;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The services of the local server, by port. */
public class PortTable {
    public final Map<Integer, PortService> servicesByPort = new ConcurrentHashMap<>();
}
