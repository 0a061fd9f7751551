// Stand-in for an obfuscated HTTP helper library (not served here): joins hosts and paths, builds metric keys.
package r2;

/** URL and metric-key helpers. */
public final class UrlBuilder {
    private UrlBuilder() {}

    /** host + path with exactly one '/' between them. */
    public static String buildUrl(String host, String path) {
        if (path == null) return host;
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        if (host.endsWith("/") && path.startsWith("/")) return host + path.substring(1);
        if (!host.endsWith("/") && !path.startsWith("/")) return host + "/" + path;
        return host + path;
    }

    /** Key "host|t|f|suffix" for the metrics map. */
    public static String buildKey(String host, String t, String f, String suffix) {
        return host + "|" + t + "|" + f + "|" + suffix;
    }
}
