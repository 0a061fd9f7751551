package dnscache;

import dns.DnsResult;

/** A DNS cache slot: the result and when it was last used. */
public class CacheItem {
    public DnsResult result;
    public long lastUsed;

    public CacheItem(DnsResult result) {
        this.result = result;
        this.lastUsed = System.nanoTime();
    }
}
