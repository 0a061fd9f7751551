package dnsclient;

import dns.DnsResponse;
import dns.IpRecord;
import java.net.InetAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Resolves hosts in the background with the system resolver and caches the answers. */
public final class DnsManager {
    public static volatile boolean initialized;
    private static final DnsManager INSTANCE = new DnsManager();
    private static final ExecutorService pool = Executors.newSingleThreadExecutor();

    public static DnsManager getInstance() {
        return INSTANCE;
    }

    public void initialize() {
        initialized = true;
    }

    /** Looks host up off the main thread and stores the result under the same key the cache reads. */
    public static void resolveAsync(int level, String host, String queryType) {
        pool.execute(() -> {
            try {
                InetAddress[] all = InetAddress.getAllByName(host);
                DnsResponse r = new DnsResponse();
                r.host = host;
                r.queryType = queryType;
                r.level = level;
                r.dnsServer = "localDns";
                r.records = new IpRecord[all.length];
                for (int i = 0; i < all.length; i++) {
                    IpRecord rec = new IpRecord();
                    rec.ip = all[i].getHostAddress();
                    rec.ttl = 60;
                    r.records[i] = rec;
                }
                new app.dispatch2.DispatchHolder(25).buildCacheEntry(r);
            } catch (Exception ignored) {
            }
        });
    }
}
