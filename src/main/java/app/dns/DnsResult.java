package app.dns;

/** A DNS-over-HTTPS lookup's answers; negative when the name has none. */
public class DnsResult {
    public DnsAnswer[] answers;
    public boolean negative;
}
