package dns;

/** A DNS answer: host, query type, records and the server that gave it. */
public class DnsResponse {
    public IpRecord[] records;
    public String queryType;
    public String host;
    public String dnsId;
    public int level;
    public String dnsServer;
    public ServerStats serverStats;
}
