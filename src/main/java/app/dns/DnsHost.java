package app.dns;

/** A host name to resolve. */
public class DnsHost {
    public String host;
}
