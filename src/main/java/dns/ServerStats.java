package dns;

import java.util.concurrent.atomic.AtomicInteger;

/** Hit statistics of a DNS server. */
public class ServerStats {
    public final AtomicInteger hitCount = new AtomicInteger();
    public int maxLevel;
}
