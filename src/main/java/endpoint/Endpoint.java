package endpoint;

/** A registered endpoint: sid, sort order and the callback; sorted by sort ascending. */
public class Endpoint implements Comparable<Endpoint> {
    public String sid;
    public int sort;
    public Callback2 callback;

    @Override
    public int compareTo(Endpoint o) {
        return Integer.compare(sort, o.sort);
    }
}
