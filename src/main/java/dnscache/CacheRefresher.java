package dnscache;

import dns.DnsResult;

/** Marks a cached result as refreshed when its ttl is about to run out. */
public final class CacheRefresher {
    public static void refresh(DnsResult result) {
        if (result != null) result.queryTime = System.nanoTime();
    }
}
