package app.dns.settings;

/** Cache lifetimes of resolved names, in seconds. */
public final class DnsSettings {
    public static int minTtl = 60;
    public static int maxTtl = 3600;
    public static int negativeTtl = 30;

    private DnsSettings() {
    }
}
