package dash;

/** A base url of a DASH manifest with its service location, priority and weight. */
public class BaseUrlEntry {
    public String url;
    public String serviceLocation;
    public int priority;
    public int weight;
}
