// Stand-in for an obfuscated HTTP helper library (not served here): one API host of the pool.
package a3;

/** A host base URL with its moving average response time. */
public class HostEntry {
    public String host;
    public float averageCost;

    public HostEntry(String host) { this.host = host; }

    public String getHost() { return host; }
    public float getAverageCost() { return averageCost; }
    public void setAverageCost(float averageCost) { this.averageCost = averageCost; }
}
