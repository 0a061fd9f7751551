package app.dns;

/** One answer of a DNS-over-HTTPS lookup: the record's data, its type and how long it may be cached. */
public class DnsAnswer {
    public String data;
    public String type;
    public int ttl;
}
