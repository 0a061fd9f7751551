package app.network;

/** A service reachable on a local port. */
public interface PortService {
}
