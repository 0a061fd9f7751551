package url;

/** Builds the DNS cache key / query address from server id, host and query type. */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static String build(String dns, String host, String type) {
        return (dns == null ? "" : dns) + "#" + (host == null ? "" : host) + "#" + (type == null ? "" : type);
    }
}
