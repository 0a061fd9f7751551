// Stand-in for an obfuscated HTTP helper library (not served here): the API host pool and its metrics.
package x2;

import a3.HostEntry;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import r2.UrlBuilder;

/** Known hosts by index, plus a metrics map keyed by UrlBuilder.buildKey. */
public final class HostPool {
    public static final List<HostEntry> hosts = new CopyOnWriteArrayList<>();
    public static final Map<String, Object> metrics = new ConcurrentHashMap<>();

    private HostPool() {}

    public static HostEntry getHost(int index) {
        return index >= 0 && index < hosts.size() ? hosts.get(index) : null;
    }

    /** Rebuilds path on host with fresh ts and signature query parameters. */
    public static String refreshUrl(String path, String ts, String host, String signature) {
        if (path == null) return null;
        String base = path;
        int q = base.indexOf('?');
        if (q >= 0) base = base.substring(0, q);
        return UrlBuilder.buildUrl(host, base) + "?ts=" + ts + "&signature=" + signature;
    }

    /** Counts an event for the key. */
    public static void record(String host, String t, String f, String suffix) {
        metrics.merge(UrlBuilder.buildKey(host, t, f, suffix), 1, (a, b) -> ((Number) a).intValue() + 1);
    }
}
