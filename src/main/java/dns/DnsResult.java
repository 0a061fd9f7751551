package dns;

import java.util.List;

/** A cached DNS result for a host. */
public class DnsResult {
    public String host;
    public String queryType;
    public String dnsId;
    public String dnsServer;
    public String ips;
    public List<IpEntry> ipList;
    public long queryTime;
    public int ttl;
    public int level;
    public ServerStats serverStats;
}
