package dns;

/** One cached address with its ttl, port and measured response time. */
public class IpEntry {
    public String ip;
    public int ttl;
    public int port;
    public float responseTime;
}
