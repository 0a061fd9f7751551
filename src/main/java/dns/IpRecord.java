package dns;

/** One address record of a DNS answer. */
public class IpRecord {
    public String ip;
    public int ttl;
}
